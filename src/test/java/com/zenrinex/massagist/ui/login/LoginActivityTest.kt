/*
 * Checks the login screen under Robolectric, launching it fresh for each test with the cached
 * token and first-entry flag cleared. One test logs in by password, ticking the agreement only
 * through the protocol dialog. Another asks for an SMS code behind the captcha screen and logs in
 * with it on the code tab. A third walks the input checks that stop a tap before any request. The
 * last checks that a wrong password shows the server's message and stores no token.
 */
package com.zenrinex.massagist.ui.login

import android.app.Activity
import android.widget.EditText
import com.bradano.common.bean.TokenBean
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Log in by password and by SMS code through the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    private val server = TestBackend.server
    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        KVCacheUtils.isFirstEntryMassagistApp = false
        KVCacheUtils.massagistToken = null
        login = launch(LoginActivity::class.java)
    }

    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)

    /**
     * Toasts are reset first so latestToast only sees this tap's toast. The main looper is idled
     * so the click's posted work runs before the assertions.
     */
    private fun tapLogin() {
        ShadowToast.reset()
        login.findViewById<android.view.View>(R.id.bnt_login).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun passwordLoginAfterAgreeingStoresTokenAndOpensMain() {
        type(R.id.et_massagist_account, "13800000000")
        type(R.id.et_password, "123456")
        tapLogin()
        // The agreement box is unticked: the protocol tips come first and agreeing goes on.
        clickText(latestDialog()!!.window!!.decorView, "同意")
        followStart(login, MainActivity::class.java)
        // The token is cached as TokenBean JSON, so a non-blank token field shows that the login
        // stored a session.
        val token = Gson().fromJson(KVCacheUtils.massagistToken, TokenBean::class.java)
        assertFalse(token.token.isNullOrBlank())
    }

    @Test
    fun codeLoginWithTheCodeSentAfterTheCaptcha() {
        type(R.id.et_massagist_account, "13800000000")
        login.findViewById<android.view.View>(R.id.tv_get_code).performClick()
        val captcha = followStart(login, MassagistCaptchaActivity::class.java)
        // What the captcha page hands to its "result" bridge once solved.
        captcha.getVerificationResult("{\"ticket\":\"t1\",\"randstr\":\"r1\"}")
        // The captcha screen finishes only after its code request completes, so the test waits.
        idleUntil { captcha.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).resultCode)
        // The code is already on the server once the captcha screen has finished, so its result is
        // not handed back to the login screen here.
        val code = server.lastCode("13800000000")
        // Tab 1 switches to code login, where the verification-code field is checked instead of
        // the password.
        login.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        type(R.id.et_verification_code, code)
        // Ticking the agreement here keeps the protocol dialog from interrupting the login tap.
        login.findViewById<android.view.View>(R.id.iv_select).performClick()
        tapLogin()
        followStart(login, MainActivity::class.java)
    }

    @Test
    fun inputChecksComeBeforeAnyRequest() {
        // The agreement is ticked first so each tap reaches the input checks. Each following step
        // fixes the field the previous toast named.
        login.findViewById<android.view.View>(R.id.iv_select).performClick()
        tapLogin()
        assertEquals(login.getString(R.string.massagist_account_tips), latestToast())
        type(R.id.et_massagist_account, "1380000000")
        tapLogin()
        assertEquals(login.getString(R.string.massagist_account_right_tips), latestToast())
        type(R.id.et_massagist_account, "13800000000")
        tapLogin()
        assertEquals(login.getString(R.string.password_tips), latestToast())
        // On the code tab the missing password is no longer reported; the empty code is.
        login.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        tapLogin()
        assertEquals(login.getString(R.string.verification_code_tips), latestToast())
        // No activity was started, so none of the refused taps navigated anywhere.
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        type(R.id.et_massagist_account, "13800000000")
        type(R.id.et_password, "654321")
        login.findViewById<android.view.View>(R.id.iv_select).performClick()
        tapLogin()
        // The server's refusal arrives asynchronously, so the test waits for the toast.
        idleUntil { latestToast() != null }
        assertEquals("账号或密码错误", latestToast())
        // A blank token counts the same as none, so either null or empty passes.
        assertNull(KVCacheUtils.massagistToken?.takeIf { it.isNotEmpty() })
        assertNull(shadowOf(login).peekNextStartedActivity())
    }
}
