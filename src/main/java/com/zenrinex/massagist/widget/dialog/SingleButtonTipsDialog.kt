package com.zenrinex.massagist.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogSingleButtonTipsMBinding

class SingleButtonTipsDialog @JvmOverloads constructor(
    context: Context, themeResId: Int = R.style.dialog_normal_style
) : AppCompatDialog(context, themeResId) {
    private var _binding: DialogSingleButtonTipsMBinding? =
        DialogSingleButtonTipsMBinding.inflate(layoutInflater)
    private val binding: DialogSingleButtonTipsMBinding get() = _binding!!

    init {
        setContentView(binding.root)
    }

    /**
     * Clearing the binding makes every setter throw after dismiss, so set the text and listener
     * before showing.
     */
    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

    fun setTipsContentText(text: String) {
        binding.tvTipsContent.text = text
    }

    fun setConfirmText(confirmText: String) {
        binding.tvConfirm.text = confirmText
    }

    /**
     * Dismisses before the listener runs, so the listener must not use this dialog's views.
     */
    fun setConfirmOnClickListener(listener: () -> Unit) {
        binding.tvConfirm.setOnClickListener {
            dismiss()
            listener.invoke()
        }
    }
}
