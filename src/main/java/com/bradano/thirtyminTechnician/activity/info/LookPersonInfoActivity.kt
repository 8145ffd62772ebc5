/*
 * Loads the signed-in technician's profile from the server, fills the screen with it, and lets the
 * user change order distance, traffic type, visiting service type and description before sending
 * them together with the Save button. The private fields hold the current choices. initViewData
 * seeds them from the server response, the dialog callbacks in onClick replace them, and the save
 * request reads them. Other rows open separate screens. The order city is the exception: the
 * chooser's result is sent to the server at once in onActivityResult rather than waiting for Save.
 */
package com.bradano.thirtyminTechnician.activity.info

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import com.bradano.action.bean.TechnicianBean
import com.bradano.common.newcode.bean.MassagerDaytimeFareTypeItemBean
import com.bradano.common.newcode.bean.MassagerOrderDistanceItemBean
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.ImageLoaderUtils
import com.bradano.common.weiget.CircleImageView
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.base.BaseRXActivity
import com.bradano.thirtyminTechnician.bean.Msg
import com.bradano.thirtyminTechnician.bean.RefreshDataBean
import com.bradano.thirtyminTechnician.bean.TechnicianDetailBean
import com.bradano.thirtyminTechnician.businessmodule.main.activity.ChooseCityMassagerActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.BindingPhoneActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.PersonalPhotoAlbumActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.TechnicianAvatarActivity
import com.bradano.thirtyminTechnician.businessmodule.personaldata.activity.UploadCertificateActivity
import com.bradano.thirtyminTechnician.http.callback.RxHttpObserver
import com.bradano.thirtyminTechnician.http.model.NetModel
import com.bradano.thirtyminTechnician.utils.TechnicianLoginUtil

import org.greenrobot.eventbus.EventBus

class LookPersonInfoActivity : BaseRXActivity(), View.OnClickListener {
    /**
     * Read from the launching bundle's "start_source" entry and forwarded unchanged to
     * BindingPhoneActivity. It stays empty when no bundle was passed.
     */
    private var mSource: String = ""

    /**
     * Request code for the city chooser; onActivityResult only reacts to results carrying this
     * code.
     */
    private val REQUEST_CODE = 587

    /**
     * Options shown by the order-distance dialog, built from distances_lists.
     * mCurrentOrderDistance is the string form of the selected distance and is passed to the
     * dialog as its preselection.
     */
    private val mOrderDistanceList = ArrayList<MassagerOrderDistanceItemBean>()
    private var mCurrentOrderDistance = ""

    /**
     * Options for the traffic-type dialog as text and id-string pairs. mCurrentDaytimeFareTypeId
     * is the selected id as a string, used as the dialog's preselection.
     */
    private val mDaytimeFareTypeList = ArrayList<MassagerDaytimeFareTypeItemBean>()
    private var mCurrentDaytimeFareTypeId = ""

    /**
     * Service type id as a string; it is sent as-is in the save request.
     */
    private var mCurrentVisitingServiceTypeId = ""
    /**
     * Numeric copies of the chosen distance and traffic type that the save request sends. The
     * dialog callbacks update them together with their string twins so both stay in step.
     */
    private var mMaxOrderDistance = 0
    private var mTrafficType = 0


    override fun getContentViewId(): Int {
        return R.layout.activity_jishi_info
    }


    override fun setMainView(): Int {
        return R.id.scroll_view
    }

    /**
     * Starts the profile request before the click listeners are attached; the listeners are all
     * registered synchronously in this same call.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<AppCompatTextView>(R.id.tv_title).run {
            text = getString(R.string.person_info)
        }
        loadData()

        findViewById<TextView>(R.id.tv_right).run {
            text = getString(R.string.save)
        }
        findViewById<TextView>(R.id.tv_right).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linear_distances).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linear_car_type).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.cl_person_photo).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_avatar).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.linear_order_city).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.cl_binding_photo).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_health_certificate).setOnClickListener(this)
        findViewById<LinearLayoutCompat>(R.id.ll_massage_certificate).setOnClickListener(this)

        findViewById<LinearLayout>(R.id.linear_visiting_service_type).setOnClickListener(this)

        // bundle comes from the base activity; the source keeps its empty default when the key is
        // missing.
        if (bundle != null) {
            mSource = bundle!!.getString("start_source", "")
        }

    }

    /**
     * Builds an observer with its success toast off and the full-page loading style, calls
     * requestStar, then subscribes it to the detail request for the logged-in user id. A null
     * result leaves the screen untouched. netError calls this again to retry.
     */
    fun loadData() {
        object : RxHttpObserver<TechnicianDetailBean>(this, TechnicianDetailBean::class.java) {
            override fun onResult(result: TechnicianDetailBean?) {
                result?.apply {
                    initViewData(this.data)
                }
            }
        }
            .setToast200(false)
            .setLoadStyle(RxHttpObserver.STATUS.LOADING_PAGER)
            .apply { requestStar() }.let {
                NetModel.getTechnicianDetail(TechnicianLoginUtil.getUserId(this))
                    .subscribe(it)
            }
    }

    /**
     * Copies the server profile into the views and seeds every field that onClick and the save
     * request rely on.
     */
    @SuppressLint("SetTextI18n")
    private fun initViewData(technicianBean: TechnicianBean) {
        // Each distance is stored as its string form, for example 5 becomes "5", so it can match
        // mCurrentOrderDistance below.
        technicianBean.distances_lists.forEach {
            mOrderDistanceList.add(MassagerOrderDistanceItemBean(it.toString()))
        }
        // With max_order_distance 10 this gives "10", which the distance dialog compares against
        // its "10" item.
        mCurrentOrderDistance = technicianBean.max_order_distance.toString()

        technicianBean.traffic_type_lists.forEach {
            mDaytimeFareTypeList.add(MassagerDaytimeFareTypeItemBean(it.text, it.value.toString()))
        }
        mCurrentDaytimeFareTypeId = technicianBean.traffic_type.toString()

        mCurrentVisitingServiceTypeId = technicianBean.service_type.toString()

        // Codes 1, 2 and 3 each get a fixed label. Any other code leaves the view's existing text,
        // although mCurrentVisitingServiceTypeId still holds that code.
        when (technicianBean.service_type) {
            1 -> {
                findViewById<TextView>(R.id.tv_visiting_service_type).let {
                    it.text = "酒店和住宅"
                }
            }
            2 -> {
                findViewById<TextView>(R.id.tv_visiting_service_type).let {
                    it.text = "只接酒店单"
                }
            }
            3 -> {
                findViewById<TextView>(R.id.tv_visiting_service_type).let {
                    it.text = "只接住宅单"
                }
            }
            else -> {

            }
        }

        findViewById<TextView>(R.id.tv_similar_num).let {
            it.text = technicianBean.similar_num
        }
        findViewById<TextView>(R.id.tv_order_city).let {
            it.text = technicianBean.city_name
        }
        ImageLoaderUtils.display(
            this,
            technicianBean.headimg,
            findViewById<CircleImageView>(R.id.civ_avatar)
        )
        // tv_nick_name shows mass_num, and tv_new_phone shows the experience count followed by a
        // fixed suffix.
        findViewById<TextView>(R.id.tv_nick_name).text = technicianBean.mass_num.toString()
        findViewById<TextView>(R.id.tv_new_phone).text =
            "${technicianBean.experience}年工作经验"

        // Only sex == 1 selects the first label; every other value, including 0, selects the
        // second.
        if (technicianBean.sex == 1) {
            findViewById<TextView>(R.id.tv_email).text = "男"
        } else {
            findViewById<TextView>(R.id.tv_email).text = "女"
        }

        findViewById<TextView>(R.id.tv_type).text = technicianBean.type_name
        findViewById<TextView>(R.id.tv_jiguan).text = technicianBean.birthplace
        findViewById<EditText>(R.id.tv_desc).let { it.setText(technicianBean.desc) }
        findViewById<TextView>(R.id.tv_shop).text = technicianBean.supplier_name
        findViewById<TextView>(R.id.tv_massager_phone).text = technicianBean.mobile
        this.mMaxOrderDistance = technicianBean.max_order_distance
        this.mTrafficType = technicianBean.traffic_type
        findViewById<TextView>(R.id.tv_distances).text =
            technicianBean.max_order_distance.toString()
        // The traffic-type label is found by matching value against traffic_type. If nothing
        // matches, the view keeps its layout text; if several match, the last one wins.
        technicianBean.traffic_type_lists.forEach {
            if (it.value == technicianBean.traffic_type) {
                findViewById<TextView>(R.id.tv_car_type).text = it.text
            }
        }
    }

    /**
     * Retries the whole profile load after a network error.
     */
    override fun netError() {
        loadData()
    }

    /**
     * Hides the keyboard first so the description edit loses focus before any dialog or screen
     * opens.
     */
    override fun onClick(v: View?) {
        closeKeyBoard()
        when (v?.id) {
            R.id.linear_order_city -> {
                openActivityForResult(ChooseCityMassagerActivity::class.java, REQUEST_CODE)
            }

            R.id.cl_avatar -> {
                openActivity(TechnicianAvatarActivity::class.java)
            }

            R.id.cl_person_photo -> {
                openActivity(PersonalPhotoAlbumActivity::class.java)
            }

            // Save sends the numeric distance and traffic type as strings, the service type id and
            // the current description text. The result is ignored; unlike loadData, this request
            // uses setToast200(true) and the dialog loading style.
            R.id.tv_right -> {
                val et_desc = findViewById<EditText>(R.id.tv_desc)
                val desc = et_desc.text.toString()
                object : RxHttpObserver<String>(this, String::class.java) {
                    override fun onResult(result: String?) {

                    }
                }
                    .setToast200(true)
                    .setLoadStyle(RxHttpObserver.STATUS.LOADING_DIALOG)
                    .apply { requestStar() }.let {
                        NetModel.postUpdateTechnicianMassage(
                            TechnicianLoginUtil.getUserId(this),
                            this.mMaxOrderDistance.toString(),
                            this.mTrafficType.toString(),
                            this.mCurrentVisitingServiceTypeId,
                            desc
                        )
                            .subscribe(it)
                    }
            }
            R.id.linear_distances -> {
                DialogUtils.showMassagerOrderDistanceDialog(
                    this,
                    mOrderDistanceList,
                    mCurrentOrderDistance
                ) {
                    // Parses the chosen string back to the Int that Save sends; "15" becomes 15.
                    // The string is also kept so the dialog reopens with this choice selected.
                    this.mMaxOrderDistance = it.toInt()
                    findViewById<TextView>(R.id.tv_distances).text = it
                    mCurrentOrderDistance = it
                }
            }
            R.id.linear_car_type -> {
                DialogUtils.showMassagerDaytimeFareTypeDialog(
                    this,
                    mDaytimeFareTypeList,
                    mCurrentDaytimeFareTypeId
                ) { text, id ->
                    findViewById<TextView>(R.id.tv_car_type).text = text
                    // The chosen id string is parsed for the save request and kept as the
                    // preselection for the next time the dialog opens.
                    mTrafficType = id.toInt()
                    mCurrentDaytimeFareTypeId = id
                }
            }
            // Passes the phone number as currently displayed, trimmed, along with mSource.
            R.id.cl_binding_photo -> {
                val intent = Intent(this, BindingPhoneActivity::class.java)
                val phone = findViewById<TextView>(R.id.tv_massager_phone).text.toString().trim()
                intent.putExtra("phone", phone)
                intent.putExtra("start_source", mSource)
                startActivity(intent)
            }

            // Both certificate rows open the same upload screen; only the "type" string tells it
            // which certificate to handle.
            R.id.ll_health_certificate -> {
                val bundle = Bundle()
                bundle.putString("type", "HealthCertificate")
                openActivity(UploadCertificateActivity::class.java, bundle)
            }

            R.id.ll_massage_certificate -> {
                val bundle = Bundle()
                bundle.putString("type", "MassageCertificate")
                openActivity(UploadCertificateActivity::class.java, bundle)
            }

            // Only the id string changes here, since the service type has no numeric copy; the
            // label comes from the chosen item.
            R.id.linear_visiting_service_type -> {
                DialogUtils.showMassagistVisitingServiceTypeDialog(
                    this,
                    mCurrentVisitingServiceTypeId
                ) {
                    findViewById<TextView>(R.id.tv_visiting_service_type).let { tv ->
                        tv.text = it.visitingServiceTypeName
                    }
                    mCurrentVisitingServiceTypeId = it.visitingServiceTypeId
                }
            }
        }
    }

    /**
     * Acts only when all three conditions hold: data is non-null, the result is RESULT_OK and the
     * request code matches REQUEST_CODE. Any other result is passed to the base class and then
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data != null) {
            if (resultCode == RESULT_OK) {

                when (requestCode) {
                    REQUEST_CODE -> {

                        // The chooser must return a cityId, because the request below forces it
                        // non-null. cityName is only used for display once the update succeeds.
                        val cityId = data?.getStringExtra("cityId")
                        val cityName = data?.getStringExtra("cityName")
                        // On a non-null response, shows the new city name, posts RefreshDataBean
                        // so EventBus subscribers can reload, and shows a confirm dialog with a
                        // fixed notice. The text is updated only after the server accepts the
                        // change.
                        object : RxHttpObserver<Msg>(this, Msg::class.java) {
                            override fun onResult(result: Msg?) {
                                result?.let {
                                    findViewById<TextView>(R.id.tv_order_city).text = cityName
                                    EventBus.getDefault().post(RefreshDataBean())

                                    DialogUtils.showDefaultConfirmDialog(
                                        activityContext!!,
                                        false,
                                        "切换城市后，需要重新打卡"
                                    )
                                }
                            }
                        }.setToast200(true)
                            .setLoadStyle(RxHttpObserver.STATUS.LOADING_DIALOG)
                            .apply { requestStar() }.let {
                            // The city change is sent immediately with the user id, independent of
                            // the Save button and the other pending edits.
                            NetModel.updateMassage(
                                TechnicianLoginUtil.getUserId(this),
                                cityId!!
                            ).subscribe(it)
                        }
                    }

                }

            }
        }
    }

}
