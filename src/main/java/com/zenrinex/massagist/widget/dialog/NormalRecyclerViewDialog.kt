/*
 * Shows a dialog with a title, a scrolling list of text rows and cancel/confirm buttons. The list
 * height is capped at 70% of the screen. setTipsContent fills the list through
 * NormalRecyclerViewDialogAdapter, using a transparent decoration as spacing between rows. As in
 * NormalDialog, each button dismisses the dialog before running its callback.
 */
package com.zenrinex.massagist.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.common.extension.getScreenHeight
import com.bradano.common.weiget.decoration.NormalLinearDecoration
import com.zenrinex.massagist.R
import com.zenrinex.massagist.adapter.NormalRecyclerViewDialogAdapter
import com.zenrinex.massagist.databinding.DialogNormalRvTipsMBinding

/**
 * description： 通用列表弹窗
 */
class NormalRecyclerViewDialog(context: Context) : AppCompatDialog(context, R.style.DialogNormalStyle) {

    private val binding by lazy { DialogNormalRvTipsMBinding.inflate(layoutInflater) }

    init {
        setContentView(binding.root)
        initView()
    }

    private fun initView(){
        //设置最大高度为屏幕高度的百分之70
        binding.rvTipsContent.maxHeight = (getScreenHeight()*0.7).toInt()
    }

    /**
     * 设置标题内容
     */
    fun setTitleText(titleText:String){
        binding.tvTitle.text = titleText
    }

    /**
     * 设置提示内容
     */
    fun setTipsContent(list:List<String>,contentInterval:Int){
        // The adapter gets a new mutable copy, so later changes to the caller's list do not reach
        // the dialog.
        val adapter = NormalRecyclerViewDialogAdapter(list.toMutableList())
        binding.rvTipsContent.apply {
            this.layoutManager = LinearLayoutManager(this.context)
            // Each call adds another decoration on top of any earlier ones, so this is meant to be
            // called once per dialog. contentInterval sets the gap between rows.
            this.addItemDecoration(NormalLinearDecoration(contentInterval, color = R.color.transparent, isLeftLine = false))
            this.adapter = adapter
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
            // The dialog closes first, then the callback runs.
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
