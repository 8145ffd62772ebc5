/*
 * Shows web content either by loading a URL from the intent's "data" bundle or by fetching an
 * article by id and rendering its HTML body. Two nested clients forward WebView progress,
 * page-finished and error events through IWebView to a progress bar. loadingProgress, set for each
 * path, is the value WebView progress must pass before the bar moves.
 */
package com.zenrinex.massagist.widget.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.bradano.common.extension.gone
import com.bradano.common.extension.showToast
import com.bradano.common.extension.visible
import com.zenrinex.massagist.R
import com.zenrinex.massagist.base.BaseActivity
import com.zenrinex.massagist.databinding.ActivityWebviewMBinding
import com.zenrinex.massagist.model.MassagistModel
import com.zenrinex.massagist.model.bean.ArticleBean
import com.zenrinex.massagist.net.RequestMassagistMap
import com.zenrinex.massagist.net.RxSubscribe

class WebViewActivity : BaseActivity<ActivityWebviewMBinding>(), IWebView {
    /**
     * 0 for URL loads and 10 for article loads, where the bar already shows 10 while the request
     * is in flight.
     */
    private var loadingProgress = 0
    override fun getViewBinding(): ActivityWebviewMBinding {
        return ActivityWebviewMBinding.inflate(layoutInflater)
    }

    override fun setTitle(): Int = R.string.app_name

    override fun initView(savedInstanceState: Bundle?) {
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webChromeClient = MyWebChromeClient(this)
        binding.webView.webViewClient = MyWebViewClient(this)
    }

    override fun initData() {
        val bundle = intent.getBundleExtra("data")
        if (bundle != null) {
            val url = bundle.getString("url", "")
            val articleId = bundle.getString("article_id", "")
            val title = bundle.getString("title", "")
            setCenterTitle(title)
            // getString with a default returns no null here, so blank checks pick the path, and a
            // URL wins over an article id.
            if (!url.isNullOrBlank()) {
                loadingProgress = 0
                binding.webView.loadUrl(url)
            } else if (!articleId.isNullOrBlank()) {
                loadingProgress = 10
                getArticleInfo(articleId)
            } else {
                showToast(R.string.data_error)
            }
        } else {
            showToast(R.string.data_error)
        }
    }

    override fun onProgressChanged(newProgress: Int) {
        visible(binding.progressBar)
        // With a start value of 10, a WebView report of 5 is skipped so the bar does not fall
        // below 10, while 40 moves it; with 0, every report is applied.
        if (loadingProgress == 0 || newProgress > loadingProgress) {
            binding.progressBar.progress = newProgress
        }
        // Reaching 100 hides the bar; onPageFinished may hide it as well.
        if (newProgress == 100) {
            gone(binding.progressBar)
        }
    }

    override fun hideProgressBar() {
        gone(binding.progressBar)
    }

    /**
     * 获取资讯详情
     */
    private fun getArticleInfo(articleId: String) {
        visible(binding.progressBar)
        binding.progressBar.progress = loadingProgress
        val map = RequestMassagistMap()
        map.put("article_id", articleId)
        MassagistModel()
            .getArticleInfo(map.encrypt(), this)
            .subscribe(object : RxSubscribe<ArticleBean>(activity) {
                override fun onSucceedResult(result: ArticleBean?) {
                    result?.articleInfo?.run {
                        // Wraps the post body in a page whose styles scale images to the screen
                        // width and set padding and font size; with a null base URL, relative
                        // links in the body have no site to resolve against.
                        val html = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}" +
                                "body{padding: 0.5rem; font-size:1.5rem;}</style></head><body>${this.post_content}</body></html>"
                        binding.webView.loadDataWithBaseURL(null, html,"text/html", "utf-8", null)
                    } ?: run {
                        gone(binding.progressBar)
                        binding.progressBar.progress = 0
                        showToast(R.string.data_error)
                    }
                }

                override fun onErrorResult(code: Int, msg: String) {
                    gone(binding.progressBar)
                    binding.progressBar.progress = 0
                    showToast(msg)
                }
            })
    }

    /**
     * Nested, not inner, so the clients reach the activity only through the IWebView they are
     * given.
     */
    class MyWebChromeClient(private val iWebView: IWebView) : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            iWebView.onProgressChanged(newProgress)
        }
    }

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
}
