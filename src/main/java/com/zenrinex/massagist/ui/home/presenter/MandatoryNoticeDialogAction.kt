/*
 * When invoked, loads the class named by the fully qualified `path` and opens it through the
 * presenter's view. If the class can't be loaded or opened, the error is logged and nothing is
 * shown.
 */
package com.zenrinex.massagist.ui.home.presenter

import com.bradano.httpapi.utils.LogUtils

/**
 * 首页强提示弹框点击事件
 */
internal class MandatoryNoticeDialogAction(private val path: String, private val presenter: HomePresenter): () -> Unit {

    override fun invoke() {
        try {
            val cls = Class.forName(path)
            presenter.view.startToActivity(cls)
        } catch (e: Exception) {
            LogUtils.e("转换Class错误 = $e")
        }
    }
}
