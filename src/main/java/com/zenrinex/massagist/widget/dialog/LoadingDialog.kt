/*
 * Shows an indeterminate progress bar in a dialog with a transparent window background, so only
 * the inflated layout appears; the bar's tint can be changed after creation.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.bradano.httpapi.utils.ContextUtils
import com.zenrinex.massagist.databinding.DialogLoadingMBinding

class LoadingDialog(context: Context) : AppCompatDialog(context) {

    private val binding by lazy { DialogLoadingMBinding.inflate(layoutInflater) }

    fun setIndeterminateTint(colorResId: Int) {
        // The colour is resolved through the ContextUtils resources and theme rather than the
        // dialog's own context.
        binding.progressBar.indeterminateTintList = ContextUtils.getInstance.resources.getColorStateList(colorResId, ContextUtils.getInstance.context.theme)
    }

    init {
        setContentView(binding.root)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
