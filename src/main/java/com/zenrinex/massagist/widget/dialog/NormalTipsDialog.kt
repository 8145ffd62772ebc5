/*
 * Shows a message with cancel and confirm buttons in a dialog, where each button's click dismisses
 * the dialog and then runs the caller's listener. The inflated root is kept apart from the
 * binding, so clearing the binding on dismiss leaves the dialog's content and any text already set
 * in place.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogNormalTipsMBinding

class NormalTipsDialog @JvmOverloads constructor(
    context: Context, themeResId: Int = R.style.dialog_normal_style
) : AppCompatDialog(context, themeResId) {
    private var _binding: DialogNormalTipsMBinding? = DialogNormalTipsMBinding.inflate(layoutInflater)
    /**
     * Initialised after _binding, so the non-null assertion holds; this root is what the binding
     * is rebuilt from.
     */
    private val contentRoot = _binding!!.root
    private val binding: DialogNormalTipsMBinding
        get() = _binding ?: DialogNormalTipsMBinding.bind(contentRoot).also { _binding = it }

    init {
        setContentView(binding.root)
    }

    /**
     * The binding is cleared on dismiss and bound again to the same views when a setter is
     * called later.
     */
    override fun dismiss() {
        super.dismiss()
        _binding = null
    }

    fun setTipsContentText(text: String) {
        binding.tvTipsContent.text = text
    }

    fun setCancelText(cancelText: String) {
        binding.tvCancel.text = cancelText
    }

    fun setConfirmText(confirmText: String) {
        binding.tvConfirm.text = confirmText
    }

    fun setCancelOnClickListener(listener: () -> Unit) {
        binding.tvCancel.setOnClickListener {
            dismiss()
            listener.invoke()
        }
    }

    fun setConfirmOnClickListener(listener: () -> Unit) {
        // Dismiss runs first, so a setter called from inside the listener rebinds to the same
        // views.
        binding.tvConfirm.setOnClickListener {
            dismiss()
            listener.invoke()
        }
    }
}
