/*
 * Shows the phone number taken from the intent's "phone" extra and starts the change flow. The
 * back icon calls back(). The modify button opens VerifyBindingPhoneActivity and passes on the
 * same phone and start_source values this screen received.
 */
package com.bradano.thirtyminTechnician.businessmodule.personaldata.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bradano.common.newcode.utils.MLogger
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity

class BindingPhoneActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_binding_phone
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            back()
        }
    }

    override fun onInitData() {
        val phone = intent.getStringExtra("phone")
        val source = intent.getStringExtra("start_source")
        val tvBindingPhone = findViewById<AppCompatTextView>(R.id.tv_binding_phone)
        // The label string and the phone are joined into one text, so the number follows the colon
        // in the label.
        tvBindingPhone.text = getString(R.string.binding_photo_colon) + phone
        MLogger.d("source = $source")
        findViewById<AppCompatButton>(R.id.bnt_modification).setOnClickListener {
            val intent = Intent(this, VerifyBindingPhoneActivity::class.java)
            intent.putExtra("phone", phone)
            // start_source is passed through unchanged so later screens in the flow get the same
            // value.
            intent.putExtra("start_source", source)
            startActivity(intent)
        }

    }
}
