/*
 * Builds a single-button notice dialog with a main message and an optional second message. The
 * confirm button dismisses the dialog, then runs the caller's callback. If no callback is set, the
 * button has no listener. Back and outside touches still cancel it.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.gone
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogReminderBinding

/**
 * description： 提示弹窗
 */
class ReminderDialog(context: Context) : AppCompatDialog(context, R.style.DialogNormalStyle) {

    private val binding by lazy { DialogReminderBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
    }

    /**
     * 设置提示内容
     */
    fun setTipsContentText(text:String){
        binding.tvTipsContent.text = text
    }

    /**
     * 二级提示内容
     */
    fun setSecondTipsContentText(text:String){
        // Blank text, meaning empty or only whitespace, hides the second line instead of showing
        // an empty gap.
        if (text.isNotBlank()){
            visible(binding.tvSecondTipsContent)
            binding.tvSecondTipsContent.text = text
        }else{
            gone(binding.tvSecondTipsContent)
        }
    }

    /**
     * 设置确认按钮文字
     */
    fun setConfirmText(confirmText: String){
        binding.btnConfirm.text = confirmText
    }

    /**
     * 设置确认回调
     */
    fun setConfirmOnClickListener(listener: () -> Unit) {
        binding.btnConfirm.setOnClickListener {
            // The dialog closes first, so the callback can open another screen or dialog.
            dismiss()
            listener()
        }
    }

}
