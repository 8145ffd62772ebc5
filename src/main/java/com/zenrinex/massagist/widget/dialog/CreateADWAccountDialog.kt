/*
 * Presents the phone and password of a newly created ADW account along with a list of tip lines.
 * It offers two exits, close and download, and each one dismisses the dialog before calling the
 * matching callback. setData fills the labels and the tips adapter. The two setters store optional
 * lambdas that onClick reads at tap time, so they may be set before or after the dialog is shown.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.common.extension.resIdToString
import com.bradano.common.extension.setOnClickListener
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.databinding.DialogCreateAdwAccountBinding
import com.zenrinex.massagist.ui.home.adapter.CreateADWAccountSuccessTipsAdapter

class CreateADWAccountDialog constructor(context: Context) :
    AppCompatDialog(context, R.style.DialogNormalStyle), View.OnClickListener {

    private val binding by lazy {
        DialogCreateAdwAccountBinding.inflate(layoutInflater)
    }

    private val tipsAdapter by lazy {
        CreateADWAccountSuccessTipsAdapter()
    }

    private var downloadADWMassagistClickListener: (() -> Unit)? = null

    private var closeClickListener: (() -> Unit)? = null

    /**
     * Not cancelable, so the user can leave only through the close icon or the download button,
     * each of which leads to its own callback.
     */
    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.rvTips.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                NormalLinearDecoration(
                    R.dimen.dp_12, R.color.transparent
                )
            )
            adapter = tipsAdapter
        }

        setOnClickListener(binding.ivClose, binding.btnDownloadAdwMassagist, listener = this)
    }

    fun setData(phone: String, password: String, tipsList: List<String>?) {
        // Each label is the prefix resource string with the raw value appended; nothing is masked,
        // so the password appears exactly as passed.
        binding.tvAccount.text = "${resIdToString(R.string.account_colon)}$phone"
        binding.tvPassword.text = "${resIdToString(R.string.password_colon)}$password"
        tipsAdapter.setList(tipsList)
    }

    fun setDownloadADWMassagistOnClickListener(listener: () -> Unit) {
        downloadADWMassagistClickListener = listener
    }

    fun setCloseOnClickListener(listener: () -> Unit) {
        closeClickListener = listener
    }

    /**
     * Dispatch is by view id; if no callback was set for the tapped view, the dialog is simply
     * dismissed.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
                closeClickListener?.invoke()
            }
            R.id.btn_download_adw_massagist -> {
                dismiss()
                downloadADWMassagistClickListener?.invoke()
            }
        }
    }
}
