/*
 * Shows a modal upload-progress dialog for albums. Callers set a tips line, then feed file-count
 * text and progress while the upload runs, and hide the progress area when done. Back presses and
 * outside touches are ignored, so the dialog stays up until the caller dismisses it.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import com.bradano.common.extension.gone
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogAlbumUploadBinding

class AlbumUploadDialog constructor(context: Context) :
    AppCompatDialog(context, R.style.DialogNormalStyle) {

    private val binding by lazy { DialogAlbumUploadBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun setTipsText(tipsText: String) {
        binding.tvTips.text = tipsText
    }

    fun setFileProgressTips(tips: String) {
        binding.clProgressTipsView.visible()
        binding.tvFileNumber.text = tips
    }

    /**
     * The progress value is passed straight to the bar, so it is read against the bar's max from
     * the layout; progressText is shown exactly as given and is never derived from progress.
     */
    fun setFileProgress(progress: Int, progressText: String) {
        binding.clProgressTipsView.visible()
        binding.horizontalProgressBar.visible()
        binding.tvFileProgress.text = progressText
        binding.horizontalProgressBar.progress = progress
    }

    fun hideProgress(){
        binding.clProgressTipsView.gone()
        binding.horizontalProgressBar.gone()
    }
}
