/*
 * Tests the captcha screen opened from the register screen's get-code button, which loads a local
 * HTML asset into a WebView. A solved result passed to the page's bridge makes the captcha screen
 * request the SMS code itself. On success it finishes with RESULT_OK, and the register screen then
 * shows a toast and runs a 60-second countdown on the button. When the server refuses, the screen
 * shows the server's message, reloads the page and stays open. Closing it from the page cancels,
 * and no countdown starts.
 */
package com.zenrinex.massagist.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.ui.login.activity.RegisterActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** An SMS code behind the captcha page, asked for from the register screen (which the login screen opens). */
@RunWith(RobolectricTestRunner::class)
class MassagistCaptchaActivityTest {
    private val server = TestBackend.server
    private lateinit var register: RegisterActivity
    /**
     * This is a getter, so each use looks the button up again on the current register screen.
     */
    private val getCode get() = register.findViewById<TextView>(R.id.tv_get_code)

    @Before
    fun openRegister() {
        KVCacheUtils.isFirstEntryMassagistApp = false
        KVCacheUtils.massagistToken = null
        register = launch(RegisterActivity::class.java)
    }

    private fun openCaptcha(phone: String): MassagistCaptchaActivity {
        register.findViewById<EditText>(R.id.et_phone).setText(phone)
        getCode.performClick()
        val captcha = followStart(register, MassagistCaptchaActivity::class.java)
        assertEquals("file:///android_asset/MassagistCaptcha.html", shadowOf(captcha.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        return captcha
    }

    /**
     * Toasts are reset only after the captcha screen finishes, so the assertions see what the
     * register screen shows on receiving the result. Idling afterwards lets that handling and the
     * countdown start run.
     */
    private fun handBack(captcha: MassagistCaptchaActivity) {
        idleUntil { captcha.isFinishing }
        ShadowToast.reset()
        shadowOf(register).receiveResult(captcha.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun solvedCaptchaSendsACodeAndStartsTheCountdown() {
        // The code before the request is kept so a newly issued code can be told apart from it.
        val before = server.lastCode("13700000001")
        val captcha = openCaptcha("13700000001")
        // What the page hands to its "result" bridge once solved.
        captcha.getVerificationResult("{\"ticket\":\"t1\",\"randstr\":\"r1\"}")
        handBack(captcha)
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).resultCode)
        assertNotEquals(before, server.lastCode("13700000001"))
        assertEquals(register.getString(R.string.verification_code_succeed), latestToast())
        // Either 60 or 59 is accepted, which allows for one countdown tick before the check.
        assertTrue(getCode.text.toString(), getCode.text.matches(Regex("(60|59)秒后重新获取")))
        assertFalse(getCode.isClickable)
        // Advancing the looper clock 61 seconds runs the whole 60-second countdown, which restores
        // the label and makes the button clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(register.getString(R.string.click_regain), getCode.text.toString())
        assertTrue(getCode.isClickable)
    }

    @Test
    fun refusedCodeReloadsThePageAndClosingStartsNoCountdown() {
        // The server refuses this phone number, so this test covers the refusal path.
        val captcha = openCaptcha("23700000001")
        val web = captcha.findViewById<WebView>(R.id.web_view)
        // A blank page is loaded first so that lastLoadedUrl showing the asset again proves the
        // refusal reloaded it.
        web.loadUrl("about:blank")
        ShadowToast.reset()
        captcha.getVerificationResult("{\"ticket\":\"t1\",\"randstr\":\"r1\"}")
        idleUntil { latestToast() != null }
        assertEquals("手机号格式不正确", latestToast())
        assertEquals("file:///android_asset/MassagistCaptcha.html", shadowOf(web).lastLoadedUrl)
        assertFalse(captcha.isFinishing)
        // The page's close bridge ends the screen with RESULT_CANCELED.
        captcha.close("{\"ret\":2}")
        handBack(captcha)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(captcha).resultCode)
        // The button keeps its initial label, showing no countdown started.
        assertEquals("获取验证码", getCode.text.toString())
        assertTrue(getCode.isClickable)
    }
}
