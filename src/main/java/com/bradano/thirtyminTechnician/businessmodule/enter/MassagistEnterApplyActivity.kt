/*
 * Collects a technician's application to join a merchant: it shows a form, loads the merchants
 * open in the user's city, validates the fields and posts them to the server. The merchant can be
 * preset from the intent's "data" bundle or picked from the loaded list, and "-1" in mMerchantId
 * means none is chosen yet. The city id comes from the "CITY_ID" preference. When it is blank,
 * checkPermission reads the cached open-city list under "open_city_list", fetching and caching it
 * through getOpenServiceCity if needed. It then locates the device, matches the city name to a
 * city id and calls getMerchantList. Submitting runs validateForm, then getFormData, then
 * submitInfoNet, which finishes the activity on success.
 */
package com.bradano.thirtyminTechnician.businessmodule.enter

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.bradano.common.newcode.bean.EnterMerchantListBean
import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.MLogger
import com.bradano.common.newcode.utils.StatusBarUtiils
import com.bradano.common.utils.ShareUtil
import com.bradano.common.utils.permissions.PermissionsManager
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity
import com.bradano.thirtyminTechnician.businessmodule.widget.ChooseBirthplacePopWin
import com.bradano.thirtyminTechnician.businessmodule.widget.ChooseExperiencePopWin
import com.bradano.thirtyminTechnician.netapi.NetApi
import com.bradano.thirtyminTechnician.utils.BaiduMapLocationUtils
import kotlinx.android.synthetic.main.activity_massagist_enter_apply.*

class MassagistEnterApplyActivity : BaseActivity() {
    // Stays null until getMerchantList receives a non-empty list, and while it is null tapping the
    // merchant field does nothing.
    var mEnterMerchantList: MutableList<EnterMerchantListBean.ListBean>? = null

    /**
     * 商家id
     */
    var mMerchantId = "-1"

    private var mChooseMassageExperiencePopWin: ChooseExperiencePopWin? = null
    private var mChooseSPAExperiencePopWin: ChooseExperiencePopWin? = null
    private var mChooseVisitingServiceExperiencePopWin: ChooseExperiencePopWin? = null
    private var mChooseBirthplacePopWin: ChooseBirthplacePopWin? = null

    // The three experience ids start at "-1" and are sent as massage_experience, spa_experience
    // and service_experience in getFormData.
    private var mMassageExperienceId = "-1"
    private var mSPAExperienceId = "-1"
    private var mVisitingServiceExperienceId = "-1"
    // Blank means the city is unknown. It is set from the "CITY_ID" preference or by the location
    // match in checkPermission, and getMerchantList sends it as city_id.
    private var mCityId = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_massagist_enter_apply
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // Tints the status bar with the red_ff0036 color resource.
        StatusBarUtiils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.red_ff0036))
    }

    @SuppressLint("SetTextI18n")
    override fun onInitData() {
        // With a "data" bundle, the merchant is preset and its name is shown on the picker and,
        // prefixed with "商家名称：", on tv_merchant_name. A missing "merchantId" key yields the
        // getString default rather than "-1". Without the bundle, the name line is hidden and
        // mMerchantId stays "-1" until a pick.
        intent.getBundleExtra("data")?.let {
            mMerchantId = it.getString("merchantId", "")
            val merchantName = it.getString("merchantName", "")
            tv_select_merchant.text = merchantName
            tv_select_merchant.setTextColor(ContextCompat.getColor(mContext,R.color.black))
            tv_merchant_name.text = "商家名称：" + merchantName
            tv_merchant_name.visibility = View.VISIBLE
        } ?: run {

            tv_merchant_name.visibility = View.GONE
        }
        initAsterisk()
        mCityId = ShareUtil(this).GetContent("CITY_ID")

        // A blank city id starts the permission and location chain, which reaches getMerchantList
        // only if the located city matches an open city. A stored id loads the merchants directly.
        if (mCityId.isBlank()) {
            checkPermission()
        } else {
            getMerchantList()

        }

    }

    @SuppressLint("SetTextI18n")
    override fun addListener() {
        iv_back.setOnClickListener {
            back()
        }
        // Chooses the hotline dialog title: the merchant title when a merchant is set (not blank
        // and not "-1"), otherwise the platform title.
        iv_ring_up.setOnClickListener {
            if (!mMerchantId.isBlank() && mMerchantId != "-1") {
                DialogUtils.showServiceHotlineDialog(
                    mContext,
                    "服务热线"
                )
            } else {
                DialogUtils.showServiceHotlineDialog(
                    mContext,
                    "平台服务热线"
                )
            }
        }
        bnt_submit.setOnClickListener {
            submitInfo()
        }

        tv_select_merchant.setOnClickListener {
            // Opens the picker only once the merchant list has loaded. The callback updates the
            // id, picker text, picker color and name line together, so they stay in step.
            mEnterMerchantList?.run {
                DialogUtils.showEnterMerchantListDialog(
                    mContext,
                    this
                ) {
                    mMerchantId = it.supplier_id
                    tv_select_merchant.text = it.supplier_name
                    tv_select_merchant.setTextColor(ContextCompat.getColor(mContext,R.color.black))
                    tv_merchant_name.text = "商家名称：" + it.supplier_name
                }
            }
        }


    }


    // For each required-field label, colors its last character red by wrapping the label text in a
    // SpannableStringBuilder. Each label needs at least one character, since an empty one gives
    // setSpan a start of -1, which throws. It runs from onInitData after the layout is set.
    private fun initAsterisk() {
        val colorSpan = ForegroundColorSpan(Color.RED)
        val msgText1 = tv_merchant.text
        val spannableStringBuilder1 = SpannableStringBuilder(msgText1)
        spannableStringBuilder1.setSpan(
            colorSpan,
            msgText1.length - 1,
            msgText1.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv_merchant.text = spannableStringBuilder1

        val msgText = tv_massagist_name.text
        val spannableStringBuilder = SpannableStringBuilder(msgText)
        spannableStringBuilder.setSpan(
            colorSpan,
            msgText.length - 1,
            msgText.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv_massagist_name.text = spannableStringBuilder

        val msgText2 = tv_massagist_phone.text
        val spannableStringBuilder2 = SpannableStringBuilder(msgText2)
        spannableStringBuilder2.setSpan(
            colorSpan,
            msgText2.length - 1,
            msgText2.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv_massagist_phone.text = spannableStringBuilder2

        val msgText3 = tv_massagist_wx.text
        val spannableStringBuilder3 = SpannableStringBuilder(msgText3)
        spannableStringBuilder3.setSpan(
            colorSpan,
            msgText3.length - 1,
            msgText3.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv_massagist_wx.text = spannableStringBuilder3


        val msgText5 = tv_massagist_sex.text
        val spannableStringBuilder5 = SpannableStringBuilder(msgText5)
        spannableStringBuilder5.setSpan(
            colorSpan,
            msgText5.length - 1,
            msgText5.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv_massagist_sex.text = spannableStringBuilder5

        val msgText7 = tv_massagist_city.text
        val spannableStringBuilder7 = SpannableStringBuilder(msgText7)
        spannableStringBuilder7.setSpan(
            colorSpan,
            msgText7.length - 1,
            msgText7.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv_massagist_city.text = spannableStringBuilder7


        val msgText9 = tv_massagist_relevant_experience.text
        val spannableStringBuilder9 = SpannableStringBuilder(msgText9)
        spannableStringBuilder9.setSpan(
            colorSpan,
            msgText9.length - 1,
            msgText9.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        tv_massagist_relevant_experience.text = spannableStringBuilder9
    }


    // Sends nothing unless every check in validateForm passes.
    private fun submitInfo() {
        if (!validateForm()) {
            return
        }

        submitInfoNet(getFormData())
    }

    @SuppressLint("CheckResult")
    private fun submitInfoNet(map: RequestMap) {
        // Signs the request map and ties the call to the activity lifecycle through
        // bindToLifecycle. On success it toasts and closes the screen. The error branch casts the
        // throwable to ResponeThrowable and toasts its msg.
        HttpUtils.getInstance(mContext)
            .retofitClinet
            .builder(NetApi::class.java)!!
            .massagistEnterApply(map.sign())
            .compose(bindToLifecycle())
            .compose(DefaultTransformer())
            .subscribe({
                showToast("提交成功，稍后平台会和您联系！")
                finish()
            }, { t ->
                val throwable = t as ResponeThrowable
                showToast(throwable.msg)
            })
    }


    /**
     * 提交表单的时候验证
     */
    private fun validateForm(): Boolean {
        // Checks run in form order: merchant, name, phone, WeChat, sex, city and experience. The
        // first failure shows its own tip and returns false, so each tap gives at most one toast.
        if (mMerchantId == "-1") {
            val massagistMerchantTips = getString(R.string.massagist_merchant_tips)
            showToast(massagistMerchantTips)
            return false
        }


        if (et_massagist_name.text.toString().isBlank()) {
            val massagistNameTips = getString(R.string.massagist_name_tips)
            showToast(massagistNameTips)
            return false
        }
        if (et_massagist_phone.text.toString().isBlank()) {
            val massagistPhoneTips = getString(R.string.massagist_phone_tips)
            showToast(massagistPhoneTips)
            return false
        }
        if (et_massagist_wx.text.toString().isBlank()) {
            val massagistWxTips = getString(R.string.massagist_wx_tips)
            showToast(massagistWxTips)
            return false
        }

        // A RadioGroup reports -1 when no button is checked.
        if (rg_massagist_sex.checkedRadioButtonId == -1) {
            val massagistSexTips = getString(R.string.massagist_sex_tips)
            showToast(massagistSexTips)
            return false
        }
        // The city field is treated as unfilled while it is blank or its text still equals the
        // example tip string.
        if (et_select_massagist_city.text.toString().isBlank() || et_select_massagist_city.text.toString() == getString(R.string.massagist_city_example_tips)) {
            val massagistCityTips = getString(R.string.massagist_city_tips)
            showToast(massagistCityTips)
            return false
        }
        if (et_massagist_relevant_experience.text.toString().isBlank()) {
            val relevantExperienceTips = getString(R.string.relevant_experience_tips)
            showToast(relevantExperienceTips)
            return false
        }
        return true
    }

    /**
     * 获取表单数据
     */
    private fun getFormData(): RequestMap {
        val requestMap = RequestMap()
        // supplier_id is left out entirely when no merchant is chosen.
        if (!mMerchantId.isBlank() && mMerchantId != "-1") {
            requestMap.put("supplier_id", mMerchantId)
        }
        requestMap.put("massage_name", et_massagist_name.text.toString())
        requestMap.put("phone", et_massagist_phone.text.toString())
        requestMap.put("we_chat", et_massagist_wx.text.toString())
        // Maps the checked button to a gender code: rb_massagist_sex_1 gives "1",
        // rb_massagist_sex_2 gives "2", and any other id gives "-1".
        requestMap.put(
            "gender", when (rg_massagist_sex.checkedRadioButtonId) {
                R.id.rb_massagist_sex_1 -> "1"
                R.id.rb_massagist_sex_2 -> "2"
                else -> "-1"
            }
        )

        requestMap.put("age", "")
        requestMap.put("hometown", "")
        requestMap.put("certificate", "")
        requestMap.put("massage_experience", mMassageExperienceId)
        requestMap.put("spa_experience", mSPAExperienceId)
        requestMap.put("service_experience", mVisitingServiceExperienceId)
        // Sends the city text as typed in the form, not mCityId.
        requestMap.put("city", et_select_massagist_city.text.toString())
        requestMap.put(
            "intro",
            et_massagist_relevant_experience.text.toString())

        return requestMap
    }


    /**
     * 根据城市id获取商家列表
     */
    @SuppressLint("CheckResult")
    private fun getMerchantList() {
        // Fetches the merchants for mCityId. A non-null response with a non-empty lists field is
        // stored for the picker. A null response or empty list shows a confirm dialog saying the
        // city has no service.
        val requestMap = RequestMap()
        MLogger.d("cityId = $mCityId")
        requestMap.put("city_id", mCityId)
        HttpUtils.getInstance(mContext)
            .retofitClinet
            .builder(NetApi::class.java)!!
            .getMerchantListData(requestMap.sign())
            .compose(bindToLifecycle())
            .compose(DefaultTransformer())
            .subscribe({
                if (null != it) {
                    if (null != it.lists && it.lists.isNotEmpty()) {
                        mEnterMerchantList = it.lists
                    }else{
                        DialogUtils.showDefaultConfirmDialog(
                            mContext,
                            "该城市未开通服务！"
                        )
                    }
                }
                // Together with the check above, this covers every outcome, so each response
                // either stores the list or shows the dialog.
                if (null == it) {
                    DialogUtils.showDefaultConfirmDialog(
                        mContext,
                        "该城市未开通服务！"
                    )
                }
            }, {
                val e = it as ResponeThrowable
                showToast(e.msg)
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10000 is the request code used when checkPermission opens the app settings screen. On
        // return the check reruns, and it shows the dialog again if permission is still missing.
        if (requestCode == 10000) {
            checkPermission()
        }
    }

    private fun checkPermission() {
        // All three permissions must be granted, or the settings dialog is shown instead.
        val hasAllPermissions = PermissionsManager.getInstance().hasAllPermissions(
            mContext,
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE
            )
        )
        if (hasAllPermissions) {
            //已经获取权限
            val s = ShareUtil(mContext).GetContent("open_city_list")
            // A cached open-city list lets the location match start at once. Without one, the list
            // is fetched first, and getOpenServiceCity re-enters here.
            if (!s.isNullOrEmpty()) {
                val cityDataBean = Gson().fromJson<OpenCityBean>(s, OpenCityBean::class.java)
                val instance = BaiduMapLocationUtils.getInstance()
                // The callback stops the location client after every result, matched or not, so
                // each checkPermission call handles a single fix.
                instance.getLocationNew(mContext) { location, locationClient ->
                    if (location != null && !location.city.isNullOrEmpty()) {
                        val city = location.city
                        // Drops the last character of the located city name before comparing it
                        // with city_name. For example, a four-character name "ABCD" becomes "ABC".
                        // A missing or empty city name skips this block.
                        val cityName = city.subSequence(0, city.length - 1).toString()
                        // An empty cached list is fetched again. getOpenServiceCity calls back
                        // here only when the new list has entries, which keeps this from looping
                        // on an empty list.
                        if (!cityDataBean.list.isNullOrEmpty()) {
                            // Names are compared exactly, and every matching entry triggers
                            // getMerchantList. With no match, mCityId stays blank and no merchant
                            // list is loaded.
                            cityDataBean.list.forEach { openCityItemBean ->
                                if (openCityItemBean.city_name == cityName) {
                                    mCityId = openCityItemBean.city_id
                                    getMerchantList()
                                }
                            }
                        } else {
                            getOpenServiceCity()
                        }
                    }
                    locationClient.stop()
                }
            } else {
                getOpenServiceCity()
            }
        } else {
            // Shows a dialog asking the user to turn on location. Confirming opens this package's
            // app details settings, and the return is caught by onActivityResult with code 10000.
            DialogUtils.showDefaultDialog(mContext, "请您开启定位权限", false) {
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.parse("package:${mContext.packageName}")
                startActivityForResult(intent, 10000)
            }
        }
    }


    @SuppressLint("CheckResult")
    private fun getOpenServiceCity() {
        val map = RequestMap()
        HttpUtils.getInstance(mContext)
            .retofitClinet
            .builder(NetApi::class.java)!!.getOpenServiceCity(map.sign())
            .compose(bindToLifecycle())
            .compose(DefaultTransformer())
            .subscribe({
                // A non-null response is serialized whole with Gson and cached, so checkPermission
                // can parse it as OpenCityBean. Errors are cast to ResponeThrowable and toasted.
                if (it != null) {
                    ShareUtil(mContext).SetContent("open_city_list",Gson().toJson(it))
                    // Re-enters checkPermission so that the location branch can now read the list just
                    // stored under "open_city_list", when that list has entries.
                    if (!Gson().fromJson<OpenCityBean>(Gson().toJson(it), OpenCityBean::class.java)?.list.isNullOrEmpty()) {
                        checkPermission()
                    }
                }
            }, {
                val e = it as ResponeThrowable
                showToast(e.msg)
            })
    }
}
