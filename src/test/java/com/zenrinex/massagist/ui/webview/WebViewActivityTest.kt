/*
 * Checks that the agreement links in the first-launch consent dialog, on the login and register
 * screens and in the protocol tips dialog open WebViewActivity with the right article. It also
 * covers how WebViewActivity handles a plain URL, an unknown article id and missing extras.
 * openLink finds the ClickableSpan over the link text, fires it, follows the started activity and
 * checks that the loaded HTML contains the article's post_content from the backend store. The
 * token is cleared before each test, so the launch and login screens start logged out.
 */
package com.zenrinex.massagist.ui.webview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.bradano.thirtymin_technician.LaunchActivity
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.login.activity.RegisterActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Agreement pages from the consent dialog, the login and register screens and the protocol tips dialog. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    private val server = TestBackend.server

    @Before
    fun clearLogin() {
        KVCacheUtils.massagistToken = null
    }

    /**
     * Throws if the store has no article with that id, which fails the test.
     */
    private fun article(id: String) = synchronized(server.store()) {
        server.store().data().getAsJsonObject("articles").getAsJsonObject(id)["post_content"].asString
    }

    /** Taps the link [link] inside [view]'s text and checks the page it opens. */
    private fun openLink(from: Activity, view: TextView, link: String, articleId: String) {
        val text = view.text as Spanned
        // indexOf finds the first occurrence of the link text, and single() fails unless exactly
        // one clickable span overlaps it.
        val at = text.indexOf(link)
        text.getSpans(at, at + link.length, ClickableSpan::class.java).single().onClick(view)
        val page = followStart(from, WebViewActivity::class.java)
        // The title is the link text with its bracket characters trimmed, so a link 《X》 gives the
        // title X.
        assertEquals(link.trim('《', '》'), page.findViewById<TextView>(R.id.tv_title).text.toString())
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        // The article arrives asynchronously, so its data is read only after loadDataWithBaseURL
        // has been called.
        idleUntil { web.lastLoadDataWithBaseURL != null }
        assertTrue(article(articleId) in web.lastLoadDataWithBaseURL.data)
    }

    @Test
    fun agreementLinksOpenTheirArticles() {
        // On first entry LaunchActivity shows the consent dialog, whose content holds the link.
        KVCacheUtils.isFirstEntryMassagistApp = true
        val launch = launch(LaunchActivity::class.java)
        openLink(launch, latestDialog()!!.findViewById(R.id.tv_content), "《服务协议》", "4")

        // Cleared so the later launches skip the consent dialog.
        KVCacheUtils.isFirstEntryMassagistApp = false
        val login = launch(LoginActivity::class.java)
        openLink(login, login.findViewById(R.id.tv_login_tips), "《隐私政策》", "13")
        // Logging in with the agreement unticked brings the protocol tips dialog with the same links.
        login.findViewById<EditText>(R.id.et_massagist_account).setText("13800000000")
        login.findViewById<EditText>(R.id.et_password).setText("123456")
        login.findViewById<View>(R.id.bnt_login).performClick()
        // The tips dialog's link has no brackets, so the bare words are matched.
        openLink(login, latestDialog()!!.findViewById(R.id.tv_tips_content), "服务协议", "4")

        val register = launch(RegisterActivity::class.java)
        openLink(register, register.findViewById(R.id.tv_login_tips), "《服务协议》", "4")
    }

    @Test
    fun plainUrlUnknownArticleAndMissingData() {
        val url = server.baseUrl() + "files/notice_21.html"
        val page = launch(WebViewActivity::class.java, Intent().putExtra("data", Bundle().apply {
            putString("title", "公告")
            putString("url", url)
        }))
        assertEquals("公告", page.findViewById<TextView>(R.id.tv_title).text.toString())
        // A url extra is loaded directly, with no article lookup.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)

        ShadowToast.reset()
        val missing = launch(WebViewActivity::class.java, Intent().putExtra("data", Bundle().apply { putString("article_id", "99") }))
        idleUntil { latestToast() != null }
        assertEquals("文章不存在", latestToast())
        // An unknown article id gives a toast and no HTML load.
        assertNull(shadowOf(missing.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL)

        ShadowToast.reset()
        val none = launch(WebViewActivity::class.java)
        // With no extras at all, the data error toast is already there, without waiting.
        assertEquals(none.getString(R.string.data_error), latestToast())
    }
}
