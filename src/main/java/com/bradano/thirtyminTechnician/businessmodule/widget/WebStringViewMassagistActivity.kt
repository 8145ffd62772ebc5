/*
 * Screen that fetches one article by id and renders its HTML body in a WebView. start() puts the
 * title and article id into the intent. The base activity then calls onInitView to set up the
 * WebView, onInitData to show the title and request the article, and addListener to hook up the
 * back button. The request is bound to the activity lifecycle, and onDestroy blanks and destroys
 * the WebView.
 */
package com.bradano.thirtyminTechnician.businessmodule.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.bradano.common.newcode.net.exception.ResponeThrowable
import com.bradano.common.newcode.net.http.HttpUtils
import com.bradano.common.newcode.net.request.RequestMap
import com.bradano.common.newcode.net.transformer.DefaultTransformer
import com.bradano.thirtyminTechnician.R
import com.bradano.thirtyminTechnician.businessmodule.base.BaseActivity
import com.bradano.thirtyminTechnician.businessmodule.bean.ArticleMassagistBean
import com.bradano.thirtyminTechnician.netapi.NetApi

class WebStringViewMassagistActivity : BaseActivity() {

    companion object {
        fun start(context: Context, title: String, articleId: String) {
            val intent = Intent(context, WebStringViewMassagistActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("articleId", articleId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web_string_view_massagist
    }

    /**
     * Setting a WebViewClient keeps navigations from the article inside this WebView instead of
     * handing them to another app.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitView(savedInstanceState: Bundle?) {
        val webSettings = findViewById<WebView>(R.id.webView).settings
        //和js交互
        webSettings.javaScriptEnabled = true
        //设置WebChromeClient类
        findViewById<WebView>(R.id.webView).webChromeClient = WebChromeClient()
        //设置WebViewClient类
        findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()
    }

    override fun onInitData() {
        if (intent != null) {
            val title = intent.getStringExtra("title")
            val tvTitle = findViewById<AppCompatTextView>(R.id.tv_title)
            tvTitle.text = title
            val articleId = intent.getStringExtra("articleId")
            // start() always supplies articleId; an intent without that extra makes !! throw here.
            getWebInfo(articleId!!)
        }
    }

    override fun addListener() {
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener{
            back()
        }
    }

    @SuppressLint("CheckResult")
    private fun getWebInfo(articleId: String) {
        val map = RequestMap()
        // The map goes through sign() first, and getArticle receives the signed result rather than
        // the raw map.
        map["article_id"] = articleId

        // bindToLifecycle ties the subscription to the activity lifecycle. A null bean renders
        // nothing, and an error is cast to ResponeThrowable to read its msg for the toast.
        HttpUtils
            .getInstance(mContext)
            .getRetofitClinet()
            .builder(NetApi::class.java)
            .getArticle(map.sign())
            .compose(bindToLifecycle())
            .compose(DefaultTransformer<ArticleMassagistBean>())
            .subscribe(
                { bean ->
                    bean?.let {
                        // Wraps post_content in a minimal page whose CSS caps images at the view
                        // width with height scaling along, and adds body padding and a larger
                        // font.
                        val info = "<html><head><style>img{max-width: 100%; width:auto; height: auto;}body{padding: 0.5rem; font-size:1.5rem;}</style></head><body>${bean.post_content}</body></html>"
                        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, info, "text/html", "utf-8", null)
                    }
                },
                { e ->
                    showToast((e as ResponeThrowable).msg)
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Loads an empty page and detaches both clients before destroy(), so no further callback
        // reaches this finished activity.
        findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        findViewById<WebView>(R.id.webView).webChromeClient = null
        findViewById<WebView>(R.id.webView).webViewClient = null
        findViewById<WebView>(R.id.webView).destroy()
    }
}
