/*
 * Shows an error dialog whose main text, optional second line and confirm label are set by the
 * caller; tapping confirm dismisses and then runs the caller's lambda. It keeps the default
 * cancelable behaviour, so a back press closes it without the confirm lambda running.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.gone
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogErrorBinding

class ErrorDialog(context: Context) : AppCompatDialog(context, R.style.DialogNormalStyle) {

    private val binding by lazy { DialogErrorBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
    }

    fun setTipsContentText(text: String) {
        binding.tvTipsContent.text = text
    }

    fun setSecondTipsContentText(text: String) {
        // Blank input, including whitespace only, hides the second line rather than showing an
        // empty gap.
        if (text.isNotBlank()) {
            binding.tvSecondTipsContent.visible()
            binding.tvSecondTipsContent.text = text
        } else {
            binding.tvSecondTipsContent.gone()
        }
    }

    fun setConfirmText(confirmText: String) {
        binding.btnConfirm.text = confirmText
    }

    fun setConfirmOnClickListener(listener: () -> Unit) {
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener.invoke()
        }
    }

}
