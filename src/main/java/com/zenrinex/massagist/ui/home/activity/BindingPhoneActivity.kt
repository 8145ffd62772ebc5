/*
 * Shows the phone number currently bound to the account and opens VerifyBindingPhoneActivity to
 * change it. initData reads the phone from the "data" bundle extra into a field. The button
 * listener then forwards that field under the same "phone" key.
 */
package com.zenrinex.massagist.ui.home.activity

import android.os.Bundle
import com.bradano.common.extension.resIdToString
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityBindingPhoneMBinding

class BindingPhoneActivity : BaseActivity<ActivityBindingPhoneMBinding>() {
    /**
     * Stays empty when the bundle or the phone entry is missing.
     */
    private var phone: String = ""
    override fun getViewBinding(): ActivityBindingPhoneMBinding =
        ActivityBindingPhoneMBinding.inflate(
            layoutInflater
        )

    override fun setTitle(): Int = R.string.binding_phone

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        val bundle = intent.getBundleExtra("data")
        if(bundle != null){
            phone = bundle.getString("phone","")
            // Whitespace-only values count as missing and show the error dialog.
            if(!phone.isBlank()){
                binding.tvBindingPhone.text = resIdToString(R.string.binding_phone_colon) + phone
            }else{
                showErrorTipsDialog()
            }
        }else{
            showErrorTipsDialog()
        }
    }

    override fun addListener() {
        binding.bntModificationBindingPhone.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("phone",phone)
            // phone may still be empty here if initData showed the error dialog.
            startToActivity(VerifyBindingPhoneActivity::class.java,bundle)
        }
    }


}
