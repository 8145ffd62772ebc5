/*
 * Shows a message and one confirm button in a dialog whose binding is cleared on dismiss and
 * rebuilt from a fresh inflation the next time a setter reads it.
 */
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
    /**
     * The fresh binding also becomes the content view, so the first setter after dismiss swaps in
     * new views whose other text and listener are layout defaults; showing again with no setter
     * call keeps the old views.
     */
    private val binding: DialogSingleButtonTipsMBinding
        get() = _binding ?: DialogSingleButtonTipsMBinding.inflate(layoutInflater).also {
            _binding = it
            setContentView(it.root)
        }

    init {
        setContentView(binding.root)
    }

    /**
     * Clearing the binding makes the views inflate afresh after dismiss, so set the text and listener
     * again before showing.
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

    fun setConfirmOnClickListener(listener: () -> Unit) {
        binding.tvConfirm.setOnClickListener {
            dismiss()
            listener.invoke()
        }
    }
}
