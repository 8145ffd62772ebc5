/*
 * Drives the forgot-password flow under Robolectric, starting each test at the login screen and
 * following the activity its forget-password link starts. requestCode walks the captcha screen,
 * hands its result back to the forget screen by hand and reads the issued code from the test
 * server, so the phone must be typed through it before the code is typed. The first test changes
 * the password through the UI and checks that only the new one logs in. It restores the old
 * password in finally because the server's account store is shared with the other tests. The
 * second test walks the submit-time checks in their order and then a wrong code that the server
 * refuses.
 */
package com.zenrinex.massagist.ui.login

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.login.activity.ForgetPasswordActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Reset a forgotten password from the login screen; then only the new password logs in. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordActivityTest {
    /**
     * The server is reached statically, so its account store outlives each test; every read or
     * write of it here holds the store's lock.
     */
    private val server = TestBackend.server
    private lateinit var login: LoginActivity
    private lateinit var forget: ForgetPasswordActivity

    @Before
    fun openForgetPassword() {
        // These cached values are global, so they are reset before each launch to keep a token or
        // first-entry flag left by another test from changing what the login screen does.
        KVCacheUtils.isFirstEntryMassagistApp = false
        KVCacheUtils.massagistToken = null
        login = launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_forget_password).performClick()
        forget = followStart(login, ForgetPasswordActivity::class.java)
    }

    private fun type(id: Int, text: String) = forget.findViewById<EditText>(id).setText(text)

    /**
     * Toasts are reset before the click so latestToast can only report one raised by this tap. The
     * main looper is then idled so work posted by the click runs before the caller asserts.
     */
    private fun tap(activity: android.app.Activity, id: Int) {
        ShadowToast.reset()
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun requestCode(phone: String): String {
        type(R.id.et_massagist_account, phone)
        tap(forget, R.id.tv_get_verification_code)
        val captcha = followStart(forget, MassagistCaptchaActivity::class.java)
        // The JSON is what the captcha page hands to its result bridge once solved.
        captcha.getVerificationResult("{\"ticket\":\"t1\",\"randstr\":\"r1\"}")
        // The captcha screen finishes only after its request completes, so the test waits rather
        // than asserting at once.
        idleUntil { captcha.isFinishing }
        // Robolectric does not deliver activity results by itself, so the captcha's result code
        // and intent are passed to the forget screen here.
        shadowOf(forget).receiveResult(captcha.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
        // The code is read from the server instead of from an SMS.
        return server.lastCode(phone)
    }

    private fun logIn(password: String) {
        login.findViewById<EditText>(R.id.et_massagist_account).setText("13800000000")
        login.findViewById<EditText>(R.id.et_password).setText(password)
        tap(login, R.id.bnt_login)
    }

    @Test
    fun newPasswordLogsInAndOldDoesNot() {
        val store = server.store()
        // The current password is captured before anything changes so the finally block can put it
        // back.
        val old = synchronized(store) { store.accountByPhone("13800000000")["password"].asString }
        try {
            type(R.id.et_verification_code, requestCode("13800000000"))
            type(R.id.et_new_password, "newpass1")
            type(R.id.et_confirm_password, "newpass1")
            tap(forget, R.id.bnt_submit)
            // The submit request completes asynchronously, and the forget screen finishes only on
            // success.
            idleUntil { forget.isFinishing }
            assertEquals(forget.getString(R.string.modification_succeed), latestToast())
            assertEquals("newpass1", synchronized(store) { store.accountByPhone("13800000000")["password"].asString })
            // This ticks the agreement box so the login taps below go straight to the request,
            // with no protocol dialog.
            login.findViewById<View>(R.id.iv_select).performClick()
            logIn(old)
            // The refusal arrives asynchronously, so the test waits for the toast before reading
            // it.
            idleUntil { latestToast() != null }
            assertEquals("账号或密码错误", latestToast())
            logIn("newpass1")
            // Logging in succeeds only if the login screen starts MainActivity.
            followStart(login, MainActivity::class.java)
        } finally {
            synchronized(store) { store.accountByPhone("13800000000").addProperty("password", old) }
        }
    }

    @Test
    fun inputChecksAndTheServersRefusal() {
        // This is a lambda, so each call re-reads the stored password rather than keeping the
        // first value.
        val password = { synchronized(server.store()) { server.store().accountByPhone("13800000000")["password"].asString } }
        val old = password()
        // Each entry nests as ((field id, text), expected toast). Each step fixes the input the
        // previous toast complained about, so the next toast names the next check in order. For
        // example, an empty account gives the account tip, 10 digits give the format tip, and 11
        // digits move on to the missing new password.
        val steps = listOf(
            R.id.et_massagist_account to "" to R.string.massagist_account_tips,
            R.id.et_massagist_account to "1380000000" to R.string.massagist_account_right_tips,
            R.id.et_massagist_account to "13800000000" to R.string.new_password_tips,
            R.id.et_new_password to "12345" to R.string.password_length_tips,
            R.id.et_new_password to "newpass1" to R.string.confirm_password_tips,
            R.id.et_confirm_password to "newpass2" to R.string.entered_passwords_differ,
            R.id.et_confirm_password to "newpass1" to R.string.verification_code_tips,
            R.id.et_verification_code to "000000" to R.string.verification_code_send_tips,
        )
        for ((field, message) in steps) {
            type(field.first, field.second)
            tap(forget, R.id.bnt_submit)
            assertEquals(forget.getString(message), latestToast())
        }
        // With a code asked for but a wrong one typed, the server's message shows in the error dialog.
        val code = requestCode("13800000000")
        // The typed code is chosen to always differ from the issued one: "111111" if the server
        // issued "000000", otherwise "000000".
        type(R.id.et_verification_code, if (code == "000000") "111111" else "000000")
        // Dialogs are reset so latestDialog can only return one shown by this submit.
        ShadowDialog.reset()
        tap(forget, R.id.bnt_submit)
        idleUntil { latestDialog()?.let { "验证码错误或已过期" in texts(it.window!!.decorView) } == true }
        // A refused code leaves the screen open, the stored password unchanged and no activity
        // started.
        assertFalse(forget.isFinishing)
        assertEquals(old, password())
        assertNull(shadowOf(forget).peekNextStartedActivity())
    }
}
