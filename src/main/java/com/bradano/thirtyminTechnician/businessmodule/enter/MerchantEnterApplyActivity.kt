/*
 * Shows a merchant entry application form, marks each required label with a red trailing
 * character, and submits the answers to the server. When submit is tapped, validateForm checks the
 * required inputs in a fixed order and stops at the first empty one with a toast. If all pass,
 * getFormData reads every input into a RequestMap, and submitInfoNet sends its signed form through
 * NetApi.merchantEnterApply. Success shows a toast and closes the screen, and an error shows the
 * server message. The activity keeps no form state of its own: every value is read straight from
 * its views at the moment it is needed.
 */
package com.bradano.thirtyminTechnician.businessmodule.enter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.common.newcode.utils.DialogUtils
import com.bradano.common.newcode.utils.StatusBarUtiils
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity
import com.bradano.thirtyminTechnician.netapi.NetApi

/**
 * Keeps no fields, so all form state lives in the views of the layout returned by getLayoutId.
 */
class MerchantEnterApplyActivity : BaseActivity() {


    /**
     * Every view id looked up with findViewById below must exist in this layout, or the lookup
     * returns null and the call fails.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_enter_apply
    }

    /**
     * Tints the status bar, then restyles the labels; initAsterisk reads label text, so the layout
     * must already be set.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        StatusBarUtiils.setStatusBarColor(
            this,
            ContextCompat.getColor(
                this,
                R.color.red_ff0036
            )
        )
        initAsterisk()
    }

    /**
     * Wires the back, hotline and submit buttons; the submit button is the only entry point to
     * validation and upload.
     */
    override fun addListener() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            back()
        }
        findViewById<AppCompatImageView>(R.id.iv_ring_up).setOnClickListener {
            // mContext comes from BaseActivity and is the context the dialog is shown in.
            DialogUtils.showServiceHotlineDialog(mContext, "服务热线")
        }
        findViewById<AppCompatButton>(R.id.bnt_submit).setOnClickListener {
            submitInfo()
        }

    }

    /** Colors the last character (the required-field asterisk) of each label red. */
    private fun initAsterisk() {
        // One span object is shared by all nine labels; each label's text is copied into its own
        // SpannableStringBuilder before the span is set.
        val span = ForegroundColorSpan(Color.RED)
        // Reused for each label and recomputed from that label's current text just before its span
        // is set.
        var len: Int

        //联系人姓名
        val hotContactsName = findViewById<AppCompatTextView>(R.id.tv_contacts_name).text
        // For a label of length 5, the span covers [4, 5), which is just the last character; an
        // empty label gives start -1 and setSpan throws, so every label must be non-empty.
        len = hotContactsName.length
        val spannableStrContactsName = SpannableStringBuilder(hotContactsName)
        spannableStrContactsName.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Writing the builder back replaces the plain label text, so running this twice would
        // colour the same last character again.
        findViewById<AppCompatTextView>(R.id.tv_contacts_name).text = spannableStrContactsName

        //联系人手机号
        val hotContactsPhone = findViewById<AppCompatTextView>(R.id.tv_contacts_phone).text
        len = hotContactsPhone.length
        val spannableStrContactsPhone = SpannableStringBuilder(hotContactsPhone)
        spannableStrContactsPhone.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_contacts_phone).text = spannableStrContactsPhone

        //联系人微信号
        val hotContactsWx = findViewById<AppCompatTextView>(R.id.tv_contacts_wx).text
        len = hotContactsWx.length
        val spannableStrContactsWx = SpannableStringBuilder(hotContactsWx)
        spannableStrContactsWx.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The same length, span and write-back steps repeat below for the remaining six labels.
        findViewById<AppCompatTextView>(R.id.tv_contacts_wx).text = spannableStrContactsWx


        //管理类型
        val hotManageType = findViewById<AppCompatTextView>(R.id.tv_manage_type).text
        len = hotManageType.length
        val spannableStrManageType = SpannableStringBuilder(hotManageType)
        spannableStrManageType.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_manage_type).text = spannableStrManageType

        //是否对公开户
        val hotCorporateBankAccount =
            findViewById<AppCompatTextView>(R.id.tv_corporate_bank_account).text
        len = hotCorporateBankAccount.length
        val spannableStrCorporateBankAccount = SpannableStringBuilder(hotCorporateBankAccount)
        spannableStrCorporateBankAccount.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_corporate_bank_account).text =
            spannableStrCorporateBankAccount

        //有无实体店
        val hotPhysicalStore = findViewById<AppCompatTextView>(R.id.tv_physical_store).text
        len = hotPhysicalStore.length
        val spannableStrPhysicalStore = SpannableStringBuilder(hotPhysicalStore)
        spannableStrPhysicalStore.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_physical_store).text = spannableStrPhysicalStore


        //保证金缴纳
        val hotSecurityDeposit = findViewById<AppCompatTextView>(R.id.tv_security_deposit).text
        len = hotSecurityDeposit.length
        val spannableStrSecurityDeposit = SpannableStringBuilder(hotSecurityDeposit)
        spannableStrSecurityDeposit.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_security_deposit).text =
            spannableStrSecurityDeposit

        //意向开通城市
        val hotIntentionOpenCity =
            findViewById<AppCompatTextView>(R.id.tv_intention_open_city).text
        len = hotIntentionOpenCity.length
        val spannableStrIntentionOpenCity = SpannableStringBuilder(hotIntentionOpenCity)
        spannableStrIntentionOpenCity.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<AppCompatTextView>(R.id.tv_intention_open_city).text =
            spannableStrIntentionOpenCity

        //相关经验
        val hotRelevantExperience =
            findViewById<AppCompatTextView>(R.id.tv_relevant_experience).text
        len = hotRelevantExperience.length
        val spannableStrRelevantExperience = SpannableStringBuilder(hotRelevantExperience)
        spannableStrRelevantExperience.setSpan(
            span,
            len - 1,
            len,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // Last label; the nine labels styled here line up with the nine inputs that validateForm
        // checks.
        findViewById<AppCompatTextView>(R.id.tv_relevant_experience).text =
            spannableStrRelevantExperience


    }

    /**
     * Validation runs first; nothing is sent unless every required input passes.
     */
    private fun submitInfo() {
        // validateForm has already shown the matching toast, so returning here needs no further
        // message.
        if (!validateForm()) {
            return
        }
        submitInfoNet(getFormData())
    }

    /**
     * The subscription handle is not kept, so the lint warning about an unused result is
     * suppressed; bindToLifecycle ends the request with the activity instead.
     */
    @SuppressLint("CheckResult")
    private fun submitInfoNet(map: RequestMap) {
        // The server receives map.sign(), not the raw map, so any key added to the request must be
        // put before this call.
        HttpUtils.getInstance(mContext).retofitClinet.builder(NetApi::class.java)
            .merchantEnterApply(map.sign())
            .compose(bindToLifecycle())
            .compose(DefaultTransformer())
            .subscribe({ t: Any ->
                showToast("提交成功，稍后平台会和您联系！")
                // The screen closes only on success; on failure it stays open with the input
                // intact so the user can resubmit.
                finish()
            }, { e: Throwable? ->
                e as ResponeThrowable
                showToast(e.msg)
            })
    }


    /**
     * Checks run top to bottom and return false on the first failure, so only one toast appears
     * even when several fields are empty. The business-license input is not checked, so
     * license_name may be sent blank.
     */
    private fun validateForm(): Boolean {
        // isBlank treats input made only of spaces as empty, but getFormData still sends the
        // untrimmed text.
        if (findViewById<AppCompatEditText>(R.id.et_contacts_name).text.toString().isBlank()) {
            val string = getString(R.string.contacts_name_tips)
            showToast(string)
            return false
        }

        if (findViewById<AppCompatEditText>(R.id.et_contacts_phone).text.toString().isBlank()) {
            val string = getString(R.string.contacts_phone_tips)
            showToast(string)
            return false
        }

        if (findViewById<AppCompatEditText>(R.id.et_contacts_wx).text.toString().isBlank()) {
            val string = getString(R.string.contacts_wx_tips)
            showToast(string)
            return false
        }

        // RadioGroup reports -1 when no button in the group is checked.
        if (findViewById<RadioGroup>(R.id.rg_manage_type).checkedRadioButtonId == -1) {
            val string = getString(R.string.manage_type_tips)
            showToast(string)
            return false
        }

        if (findViewById<RadioGroup>(R.id.rg_corporate_bank_account).checkedRadioButtonId == -1) {
            val string = getString(R.string.corporate_bank_account_tips)
            showToast(string)
            return false
        }

        if (findViewById<RadioGroup>(R.id.rg_physical_store).checkedRadioButtonId == -1) {
            val string = getString(R.string.physical_store_tips)
            showToast(string)
            return false
        }

        if (findViewById<RadioGroup>(R.id.rg_security_deposit).checkedRadioButtonId == -1) {
            val string = getString(R.string.security_deposit_tip)
            showToast(string)
            return false
        }

        if (findViewById<AppCompatEditText>(R.id.et_intention_open_city).text.toString()
                .isBlank()
        ) {
            val string = getString(R.string.intention_open_city_tip)
            showToast(string)
            return false
        }

        if (findViewById<AppCompatEditText>(R.id.et_relevant_experience).text.toString()
                .isBlank()
        ) {
            val string = getString(R.string.relevant_experience_tips)
            showToast(string)
            return false
        }

        return true

    }


    /**
     * Builds the request with one key per input and no validation of its own; callers must run
     * validateForm first to avoid empty strings or "-1" codes.
     */
    private fun getFormData(): RequestMap {

        return RequestMap().apply {
            put(
                "license_name",
                findViewById<AppCompatEditText>(R.id.et_business_license).text.toString()
            )
            put(
                "supplier_name",
                findViewById<AppCompatEditText>(R.id.et_contacts_name).text.toString()
            )
            put("phone", findViewById<AppCompatEditText>(R.id.et_contacts_phone).text.toString())
            put("we_chat", findViewById<AppCompatEditText>(R.id.et_contacts_wx).text.toString())

            findViewById<RadioGroup>(R.id.rg_manage_type).let {
                // Each radio choice becomes a position code: for example, checking
                // rb_manage_type_2 sends license_type "2". Any other id, including -1, maps to
                // "-1".
                val manageTypeIndex = when (it.checkedRadioButtonId) {
                    R.id.rb_manage_type_1 -> "1"
                    R.id.rb_manage_type_2 -> "2"
                    R.id.rb_manage_type_3 -> "3"
                    else -> "-1"
                }
                put("license_type", manageTypeIndex)
            }

            findViewById<RadioGroup>(R.id.rg_corporate_bank_account).let {
                val openIndex = when (it.checkedRadioButtonId) {
                    R.id.rb_corporate_bank_account_1 -> "1"
                    R.id.rb_corporate_bank_account_2 -> "2"
                    else -> "-1"
                }
                // The corporate-bank-account choice is sent under "public_bank".
                put("public_bank", openIndex)
            }

            // Each of the four radio groups is read the same way and stored under its own request
            // key.
            findViewById<RadioGroup>(R.id.rg_physical_store).let {
                val storeIndex = when (it.checkedRadioButtonId) {
                    R.id.rb_physical_store_1 -> "1"
                    R.id.rb_physical_store_2 -> "2"
                    else -> "-1"
                }
                // The physical-store choice is sent under "company".
                put("company", storeIndex)
            }

            // Unlike the two-choice groups above, this group has three codes, "1" to "3".
            findViewById<RadioGroup>(R.id.rg_security_deposit).let {
                val depositIndex = when (it.checkedRadioButtonId) {
                    R.id.rb_security_deposit_1 -> "1"
                    R.id.rb_security_deposit_2 -> "2"
                    R.id.rb_security_deposit_3 -> "3"
                    else -> "-1"
                }
                put("margin", depositIndex)
            }

            put(
                "city_name",
                findViewById<AppCompatEditText>(R.id.et_intention_open_city).text.toString()
            )
            // Last key; the request holds eleven entries before signing.
            put("intro", findViewById<AppCompatEditText>(R.id.et_relevant_experience).text.toString())

        }


    }

    /**
     * Left empty; the form loads no initial data, so it starts blank.
     */
    override fun onInitData() {
    }

}
