/*
 * A consent dialog that inflates its layout lazily, sets it as content in init, and sends cancel
 * and agree taps through its own onClick, which dismisses before calling the stored callback.
 * setOnRichTextClickListener stores two link callbacks and rebuilds the tip text, placing a
 * clickable span around the first occurrence of each link string. The inner span classes read
 * those callbacks only when tapped. Until that method runs, the tip text has no links.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.resIdToColorId
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogUserProtocolTipsBinding

class UserProtocolTipsDialog(context: Context) : AppCompatDialog(
    context,
    R.style.DialogNormalStyle
), View.OnClickListener {

    /**
     * The first access in init inflates the binding, so the layout exists before the click
     * listeners are attached.
     */
    private val binding: DialogUserProtocolTipsBinding by lazy {
        DialogUserProtocolTipsBinding.inflate(layoutInflater)
    }
    private var cancelClickListener: (() -> Unit)? = null
    private var agreeClickListener:(() -> Unit)? = null
    private var serviceProtocolClickListener:(() -> Unit)? = null
    private var privacyPolicyClickListener:(() -> Unit)? = null
    init {
        setContentView(binding.root)
        setOnClickListener(
            binding.btnCancel,
            binding.btnAgree,
            listener = this
        )
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.btn_cancel ->{
                // The dialog is closed before the callback runs. A null callback only closes it.
                dismiss()
                cancelClickListener?.invoke()
            }
            R.id.btn_agree ->{
                dismiss()
                agreeClickListener?.invoke()
            }
        }
    }



    /**
     * The default null clears any callback set earlier, so cancel then just dismisses.
     */
    fun setOnCancelClickListener(cancelClickListener: (() -> Unit)? = null) {
        this.cancelClickListener = cancelClickListener
    }

    fun setOnConfirmClickListener(confirmClickListener: (() -> Unit)? = null) {
        this.agreeClickListener = confirmClickListener
    }

    fun setOnRichTextClickListener(serviceProtocolClickListener: (() -> Unit)? = null,privacyPolicyClickListener: (() -> Unit)? = null) {
        this.serviceProtocolClickListener = serviceProtocolClickListener
        this.privacyPolicyClickListener = privacyPolicyClickListener
        val userProtocolTips = resIdToString(R.string.user_protocol_tips_text)
        val serviceProtocol = resIdToString(R.string.service_protocol)
        // Spans also cover the single character on each side of the link text
        val serviceProtocolStartIndex = userProtocolTips.indexOf(serviceProtocol) - 1
        // End is exclusive. If the link text starts at index 10 with length 4, the span covers
        // indices 9 to 14.
        val serviceProtocolEndIndex = userProtocolTips.indexOf(serviceProtocol) + serviceProtocol.length + 1
        val privacyPolicy = resIdToString(R.string.privacy_policy)
        val privacyPolicyStartIndex = userProtocolTips.indexOf(privacyPolicy) - 1
        val privacyPolicyEndIndex = userProtocolTips.indexOf(privacyPolicy) + privacyPolicy.length + 1
        // A ClickableSpan gets taps only when the TextView has a link movement method.
        binding.tvTipsContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTipsContent.text = SpannableStringBuilder(userProtocolTips).apply {
            setSpan(ServiceProtocolClickableSpan(),serviceProtocolStartIndex,serviceProtocolEndIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(PrivacyPolicyClickableSpan(),privacyPolicyStartIndex,privacyPolicyEndIndex,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }



    /**
     * The span reads the outer field when tapped, not when it is created.
     */
    private inner class ServiceProtocolClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            serviceProtocolClickListener?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link colour and underline; both are overridden after it.
            super.updateDrawState(ds)
            ds.color = resIdToColorId(R.color.blue_2C6EC7)
            ds.isUnderlineText = false
        }
    }

    private inner class PrivacyPolicyClickableSpan : ClickableSpan() {
        /**
         * Does nothing when no privacy callback was given.
         */
        override fun onClick(widget: View) {
            privacyPolicyClickListener?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resIdToColorId(R.color.blue_2C6EC7)
            ds.isUnderlineText = false
        }
    }


}
