/*
 * Shows web content either by loading a given URL or by fetching an article by id and rendering
 * its content as HTML. The progress bar is driven through IWebView. The two nested clients forward
 * WebView events to the activity: the chrome client passes on progress, and the view client hides
 * the bar when a page finishes or an error arrives. initView installs the clients, and initData
 * then starts the load. loadingProgress records where the bar started, so page progress never
 * moves it back below that point.
 */
package com.zenrinex.massagist.ui.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.bradano.common.extension.formatNullString
import com.bradano.common.extension.gone
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityWebviewMBinding
import com.zenrinex.massagist.network.model.AppModel
import com.zenrinex.massagist.network.request.encrypt
import com.zenrinex.massagist.network.subscribe.subscribeDefault

class WebViewActivity: BaseActivity<ActivityWebviewMBinding>(), IWebView {

    /**
     * Starts at 0 for direct URL loads and at 10 when an article fetch runs first; it is never
     * raised afterwards, so it stays a fixed floor for the bar.
     */
    private var loadingProgress = 0

    override fun setTitle() = R.string.app_name

    override fun getViewBinding() = ActivityWebviewMBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        // 设置 WebChromeClient 类
        binding.webView.webChromeClient = MyWebChromeClient(this)

        // 设置 WebViewClient 类
        binding.webView.webViewClient = MyWebViewClient(this)
    }

    override fun initData() {
        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            val url = bundle.getString("url", "")
            val articleId = bundle.getString("article_id", "")
            val title = bundle.getString("title", "")
            setCenterTitle(title)
            // A URL wins over an article id when both are present. If neither is given, an error
            // toast is shown and nothing loads.
            if (!url.isNullOrBlank()) {
                loadingProgress = 0
                binding.webView.loadUrl(url)
            } else if (!articleId.isNullOrBlank()) {
                loadingProgress = 10
                getArticleInfo(articleId)
            } else {
                R.string.data_error.showToast()
            }
        } else {
            R.string.data_error.showToast()
        }
    }

    override fun onProgressChanged(newProgress: Int) {
        binding.progressBar.visible()
        // Example: with loadingProgress 10, an update of 5 leaves the bar at 10, while 40 moves it
        // to 40. With 0, every value is shown.
        if (loadingProgress == 0) {
            binding.progressBar.progress = newProgress
        } else if (newProgress > loadingProgress) {
            binding.progressBar.progress = newProgress
        }
        // At 100 the bar hides here as well as in onPageFinished, whichever comes first.
        if (newProgress == 100) {
            binding.progressBar.gone()
        }
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    private fun getArticleInfo(articleId: String) {
        binding.progressBar.visible()
        // Shows the bar at 10 while the article request is in flight, before the WebView reports
        // any progress.
        binding.progressBar.progress = loadingProgress
        val map = mutableMapOf("article_id" to articleId)
        AppModel().getArticleInfo(map.encrypt(), this).subscribeDefault(activity, { bean ->
            bean?.articleInfo?.let {
                // Wraps post_content in a minimal page whose style caps image width at the view
                // width and pads the body.
                val html = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}body{padding: 0.5rem; font-size:1.5rem;}</style></head><body>${formatNullString(it.post_content)}</body></html>"
                binding.webView.loadDataWithBaseURL(null,html,"text/html", "utf-8", null)
            }
        }, {_, msg ->
            binding.progressBar.gone()
            // A failed fetch resets the bar to 0 and shows the server message as a toast.
            binding.progressBar.progress = 0
            msg.showToast()
        })
    }

    /**
     * Reports a finished page or a load error to the IWebView it holds, which hides the progress
     * bar.
     */
    class MyWebViewClient(private val iWebView: IWebView) : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            iWebView.hideProgressBar()
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            iWebView.hideProgressBar()
        }
    }

    /**
     * Passes every progress value from the WebView on to the IWebView unchanged; the activity then
     * applies the loadingProgress floor.
     */
    class MyWebChromeClient(private val iWebView: IWebView): WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            iWebView.onProgressChanged(newProgress)
        }
    }
}
