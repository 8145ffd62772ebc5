package com.zenrinex.massagist.widget.webview

/**
 * WebView 回调接口
 */
interface IWebView {

    /**
     * WebView 加载进度发生变化回调
     */
     fun onProgressChanged(newProgress: Int)

    /**
     * 隐藏 ProgressBar
     */
     fun hideProgressBar()
}
