/*
 * Builds a generic two-button prompt with a main message and an optional second message. The
 * Chinese comments call it a general dialog (通用弹窗). Callers set the texts and the callbacks before
 * showing it. Each button listener dismisses the dialog first and then runs the callback. A button
 * whose callback was never set has no listener. Unlike the account dialog, back and outside
 * touches still cancel it.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.gone
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogNormalBinding

/**
 * description： 通用弹窗
 */
class NormalDialog(context: Context) : AppCompatDialog(context, R.style.DialogNormalStyle) {

    private val binding by lazy { DialogNormalBinding.inflate(layoutInflater) }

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
    fun setSecondTipsContentText(text:String,gravity:Int = Gravity.START){
        // A blank string, meaning empty or only whitespace, hides the second line. Otherwise the
        // line is shown with the given gravity, which defaults to start alignment.
        if (text.isNotBlank()){
            visible(binding.tvSecondTipsContent)
            binding.tvSecondTipsContent.text = text
            binding.tvSecondTipsContent.gravity = gravity
        }else{
            gone(binding.tvSecondTipsContent)
        }
    }
    /**
     * 设置取消按钮文字
     */
    fun setCancelText(cancelText: String){
        binding.btnCancel.text = cancelText
    }

    /**
     * 设置确认按钮文字
     */
    fun setConfirmText(confirmText: String){
        binding.btnConfirm.text = confirmText
    }

    /**
     * 设置取消回调
     */
    fun setCancelOnClickListener(listener: () -> Unit) {
        binding.btnCancel.setOnClickListener {
            // Dismissing before the callback lets the callback open another dialog without this
            // one staying on screen.
            dismiss()
            listener()
        }
    }

    /**
     * 设置确认回调
     */
    fun setConfirmOnClickListener(listener: () -> Unit) {
        binding.btnConfirm.setOnClickListener {
            dismiss()
            listener()
        }
    }

}
