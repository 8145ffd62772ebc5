/*
 * Registers through the screen that the login screen's register link opens, under Robolectric.
 * requestCode types a phone, passes the captcha screen's result back by hand and returns the code
 * the server issued. The success test uses a fresh phone. It checks the account and token, the
 * downloaded QR file and the fields filled in on the login screen, and that the next step opens
 * the main screen. The other test walks the input checks in order, then registers an existing
 * phone to reach the agreement dialog and the server's refusal.
 */
package com.zenrinex.massagist.ui.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.bradano.common.bean.TokenBean
import com.google.gson.Gson
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.ui.login.activity.RegisterActivity
import com.zenrinex.massagist.ui.login.activity.RegisterSuccessActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.FileUtils
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Register from the login screen: code behind the captcha, confirm, the success screen, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    private val server = TestBackend.server
    private lateinit var login: LoginActivity
    private lateinit var register: RegisterActivity

    @Before
    fun openRegister() {
        KVCacheUtils.isFirstEntryMassagistApp = false
        KVCacheUtils.massagistToken = null
        login = launch(LoginActivity::class.java)
        login.findViewById<View>(R.id.tv_immediately_register).performClick()
        register = followStart(login, RegisterActivity::class.java)
    }

    private fun type(id: Int, text: String) = register.findViewById<EditText>(id).setText(text)

    /**
     * Toasts are reset before the click and the main looper idled after, so assertions only see
     * what this tap caused.
     */
    private fun tap(id: Int) {
        ShadowToast.reset()
        register.findViewById<View>(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Asks for a code for the typed phone: the captcha page hands its ticket to the bridge. */
    private fun requestCode(phone: String): String {
        type(R.id.et_phone, phone)
        tap(R.id.tv_get_code)
        val captcha = followStart(register, MassagistCaptchaActivity::class.java)
        captcha.getVerificationResult("{\"ticket\":\"t1\",\"randstr\":\"r1\"}")
        idleUntil { captcha.isFinishing }
        // Robolectric does not deliver results by itself, so the captcha's result is passed to the
        // register screen here.
        shadowOf(register).receiveResult(captcha.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
        return server.lastCode(phone)
    }

    /**
     * Builds an 11-digit phone from "139" and the last 8 digits of nanoTime, zero-padded. For
     * example, 5012345678901 gives 45678901, so the phone is "13945678901", and 42 gives
     * "13900000042". A new number keeps the phone from being already registered in the shared
     * store.
     */
    private fun newPhone() = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    @Test
    fun registerShowsAccountAndQrThenOpensMain() {
        val phone = newPhone()
        type(R.id.et_verification_code, requestCode(phone))
        type(R.id.et_password, "abc123")
        // Ticking the agreement means the register tap shows only the confirm dialog.
        tap(R.id.iv_select)
        tap(R.id.bnt_register)
        clickText(latestDialog()!!.window!!.decorView, register.getString(R.string.confirm))
        val success = followStart(register, RegisterSuccessActivity::class.java)
        // The register screen finishes once the success screen opens.
        assertTrue(register.isFinishing)
        val shown = texts(success.window.decorView)
        // The success screen lists the new account and its password as label-and-value text.
        assertTrue(shown.toString(), shown.containsAll(listOf("账号：$phone", "密码：abc123")))
        val account = synchronized(server.store()) { server.store().accountByPhone(phone) }
        assertEquals("abc123", account!!["password"].asString)
        assertFalse(Gson().fromJson(KVCacheUtils.massagistToken, TokenBean::class.java).token.isNullOrBlank())
        // The customer-service QR code is downloaded from the stand-in into the cache.
        val qr = File(FileUtils.getDefaultCacheFile(), "qr_customer_service.png")
        // The QR download finishes asynchronously, so the test waits until the file has content.
        idleUntil { qr.length() > 0 }
        // The register result reaches the login screen, which fills in the new account.
        shadowOf(login).receiveResult(register.intent, shadowOf(register).resultCode, shadowOf(register).resultIntent)
        assertEquals(phone, login.findViewById<EditText>(R.id.et_massagist_account).text.toString())
        assertEquals("abc123", login.findViewById<EditText>(R.id.et_password).text.toString())
        success.findViewById<View>(R.id.btn_next_step).performClick()
        followStart(success, MainActivity::class.java)
        // Moving on from the success screen also finishes the login screen.
        assertTrue(login.isFinishing)
    }

    @Test
    fun inputChecksAgreementAndServerRefusal() {
        // Each tap fixes the previous complaint, so the toasts come in check order: empty phone,
        // then the 10-digit phone, then the missing code and the missing password.
        tap(R.id.bnt_register)
        assertEquals(register.getString(R.string.phone_tips), latestToast())
        type(R.id.et_phone, "1390000000")
        tap(R.id.bnt_register)
        assertEquals(register.getString(R.string.phone_right_tips), latestToast())
        // The get-code button applies the same phone check and opens no captcha screen for a
        // 10-digit phone.
        tap(R.id.tv_get_code)
        assertEquals(register.getString(R.string.phone_right_tips), latestToast())
        assertNull(shadowOf(register).peekNextStartedActivity())
        type(R.id.et_phone, "13900000000")
        tap(R.id.bnt_register)
        assertEquals(register.getString(R.string.verification_code_tips), latestToast())
        type(R.id.et_verification_code, "000000")
        tap(R.id.bnt_register)
        assertEquals(register.getString(R.string.password_number_tips), latestToast())
        // An already registered phone with a valid code: unticked agreement first, then the server's refusal.
        type(R.id.et_verification_code, requestCode("13800000000"))
        type(R.id.et_password, "abc123")
        tap(R.id.bnt_register)
        // The agreement is still unticked, so its dialog comes first and the confirm dialog
        // follows.
        clickText(latestDialog()!!.window!!.decorView, "同意")
        clickText(latestDialog()!!.window!!.decorView, register.getString(R.string.confirm))
        idleUntil { latestToast() != null }
        // The refusal arrives asynchronously, and no activity is started after it.
        assertEquals("该手机号已注册", latestToast())
        assertNull(shadowOf(register).peekNextStartedActivity())
    }
}
