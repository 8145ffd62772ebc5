/*
 * Callbacks through which web clients report page load progress back to their screen.
 */
package com.zenrinex.massagist.ui.webview

interface IWebView {

    fun onProgressChanged(newProgress: Int)

    fun hideProgressBar()
}
