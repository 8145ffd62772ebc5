/*
 * Walks the Mine tab of MainActivity and the screens it opens under Robolectric: courses, change
 * password, account deletion with its revoke, and log out. It checks views, started intents,
 * toasts, dialogs and the TestBackend store. openMine brings up MainActivity on the Mine fragment
 * and waits for its data; tapRow and followStart then follow the intents a tap records. Flows that
 * need an SMS code pass through solveCaptcha, which completes the captcha screen and hands its
 * result back by hand, and then type the code the server last issued for the phone. Each test
 * starts from the stored login with toasts cleared, and tests that change the password, the
 * destroy entry or a merchant name restore it in a finally block.
 */
package com.zenrinex.massagist.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.texts
import com.bradano.thirtymin_technician.LaunchActivity
import com.zenrinex.massagist.ui.home.activity.MassagistAvatarActivity
import com.zenrinex.massagist.ui.home.activity.PersonalInfoActivity
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.ui.mine.activity.ChangePasswordActivity
import com.zenrinex.massagist.ui.mine.activity.LogoutAccountActivity
import com.zenrinex.massagist.ui.mine.activity.OperationCourseActivity
import com.zenrinex.massagist.ui.mine.activity.OperationCourseAllActivity
import com.zenrinex.massagist.ui.mine.activity.OperationCourseDetailsActivity
import com.zenrinex.massagist.ui.mine.activity.ServiceProjectActivity
import com.zenrinex.massagist.ui.mine.activity.ShopInfoActivity
import com.zenrinex.massagist.ui.webview.WebViewActivity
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

/** The Mine tab and what it opens: courses, change password, account deletion, log out. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * Backend whose store holds the accounts and suppliers; the tests read and edit it while
     * synchronized on the store object.
     */
    private val server = TestBackend.server
    /**
     * Phone of the account whose profile, password and issued codes the tests use.
     */
    private val phone = "13800000000"

    @Before
    fun login() {
        TestBackend.storeLogin()
        // Clears toasts left by earlier tests, so latestToast reports only ones raised in this
        // test.
        ShadowToast.reset()
    }

    /**
     * Holds the store's monitor during the lookup, as the other store reads here do.
     */
    private fun account(): JsonObject = synchronized(server.store()) { server.store().accountByPhone(phone) }

    /**
     * Reads one profile field as a string; fails if the key is absent.
     */
    private fun profile(key: String) = synchronized(server.store()) { account().getAsJsonObject("profile")[key].asString }

    /** MainActivity after the stored login, Mine tab tapped and its data shown. */
    private fun openMine(): Pair<MainActivity, View> {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.massagist_bottom_bar_mine).performClick()
        // Runs the posted fragment transaction, so the Mine fragment exists before it is looked up
        // by its "mine" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.findFragmentByTag("mine")!!.requireView()
        // The technician's name appears only after the Mine data loads, so callers can assert on
        // the tab right away.
        idleUntil { mine.findViewById<TextView>(R.id.tv_massagist_name).text.isNotEmpty() }
        return main to mine
    }

    private fun tapRow(main: Activity, mine: View, id: Int): Intent {
        mine.findViewById<View>(id).performClick()
        // Returns the intent the tap recorded and removes it from the queue, so each call sees
        // only its own tap.
        return shadowOf(main).nextStartedActivity
    }

    /** Solves the captcha [from] started and hands its result back to [from]. */
    private fun solveCaptcha(from: Activity) {
        // The code button started the captcha screen; followStart builds it from that recorded
        // intent.
        val captcha = followStart(from, MassagistCaptchaActivity::class.java)
        // Feeds the captcha a successful verification JSON with ticket t1 and randstr r1.
        captcha.getVerificationResult("{\"ticket\":\"t1\",\"randstr\":\"r1\"}")
        // The captcha screen sets its result and finishes once it has handled the verification.
        idleUntil { captcha.isFinishing }
        // The two activities were built separately, so the captcha's result code and data are
        // delivered to the caller by hand.
        shadowOf(from).receiveResult(captcha.intent, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
        // Lets the caller's reaction to the result, such as sending the code request, run before
        // the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the list row showing [text]. */
    private fun clickRow(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.performClick()

    /**
     * setText fires the field's text watchers, so search fields react as they would to typing.
     */
    private fun EditText.type(text: String) = setText(text)

    @Test
    fun mineTabShowsTheTechnicianAndItsRowsOpenTheirScreens() {
        val (main, mine) = openMine()
        // The shown name comes from the logged-in profile.
        assertEquals(profile("name"), mine.findViewById<TextView>(R.id.tv_massagist_name).text.toString())
        assertEquals(MassagistAvatarActivity::class.java.name, tapRow(main, mine, R.id.civ_massagist_avatar).component!!.className)
        assertEquals(PersonalInfoActivity::class.java.name, tapRow(main, mine, R.id.ll_edit_personal_info).component!!.className)
        assertEquals(ServiceProjectActivity::class.java.name, tapRow(main, mine, R.id.cl_massagist_service_project).component!!.className)
        assertEquals(ChangePasswordActivity::class.java.name, tapRow(main, mine, R.id.cl_massagist_change_password).component!!.className)
        assertEquals(ShopInfoActivity::class.java.name, tapRow(main, mine, R.id.cl_massagist_shop_info).component!!.className)
        assertEquals(LogoutAccountActivity::class.java.name, tapRow(main, mine, R.id.cl_massagist_logout_account).component!!.className)
        // Permission management opens the system app-details settings for this package rather than
        // a screen of the app.
        val settings = tapRow(main, mine, R.id.cl_massagist_authority_management)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${main.packageName}", settings.data.toString())
        val privacy = tapRow(main, mine, R.id.cl_massagist_privacy_agreement)
        assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
        // The privacy row opens the web screen with article 13 in the "data" bundle.
        assertEquals("13", privacy.getBundleExtra("data")!!.getString("article_id"))
        // The ICP link is a span in the footer text.
        val footer = mine.findViewById<TextView>(R.id.tv_beian_link_text)
        (footer.text as Spanned).getSpans(0, footer.text.length, ClickableSpan::class.java).single().onClick(footer)
        // The span's onClick starts a screen whose "data" bundle carries the URL.
        val icp = shadowOf(main).nextStartedActivity
        assertEquals("https://beian.miit.gov.cn", icp.getBundleExtra("data")!!.getString("url"))
    }

    @Test
    fun mineTabCutsLongMerchantNames() {
        val supplierId = profile("supplier_id")
        // Finds the logged-in profile's merchant; the test edits this object and expects the next
        // openMine to show the new name.
        val supplier = synchronized(server.store()) {
            server.store().data().getAsJsonArray("suppliers").map { it.asJsonObject }.first { it["supplier_id"].asString == supplierId }
        }
        val original = supplier["supplier_name"].asString
        try {
            synchronized(server.store()) { supplier.addProperty("supplier_name", "一二三四五六七") }
            var (_, mine) = openMine()
            // Seven characters fit and are shown unchanged.
            assertEquals("一二三四五六七", mine.findViewById<TextView>(R.id.tv_massagist_enter_merchant).text.toString())
            synchronized(server.store()) { supplier.addProperty("supplier_name", "一二三四五六七八") }
            // A fresh MainActivity reloads the Mine data with the eight-character name.
            mine = openMine().second
            // Eight characters are cut to the first six plus an ellipsis, so seven is the longest
            // name shown whole.
            assertEquals("一二三四五六…", mine.findViewById<TextView>(R.id.tv_massagist_enter_merchant).text.toString())
        } finally {
            // Puts the merchant's name back for later tests.
            synchronized(server.store()) { supplier.addProperty("supplier_name", original) }
        }
    }

    @Test
    fun coursesByCategorySearchAllAndDetails() {
        // HomeFragment starts the course screen without a bundle.
        val courses = launch(OperationCourseActivity::class.java)
        val list = courses.findViewById<RecyclerView>(R.id.rv_operation_course)
        // Waits until category rows are laid out, since rows are read through getChildAt.
        idleUntil { list.childCount > 0 }
        // One row per category, each with its questions.
        assertEquals(3, list.adapter!!.itemCount)
        // A category row's texts: its title, the view-all label, then its question titles.
        assertEquals(listOf("新手入门", "查看全部", "如何完善个人资料", "如何设置接单时间"), texts(list.getChildAt(0)))
        // Search by keyword.
        courses.findViewById<EditText>(R.id.et_search).type("密码")
        val search = courses.findViewById<RecyclerView>(R.id.rv_search_operation_course)
        idleUntil { search.childCount > 0 }
        assertEquals(listOf("如何修改密码"), texts(search))
        // The category list is hidden while search results show.
        assertEquals(View.GONE, list.visibility)
        clickRow(search, "如何修改密码")
        // The search row opens the details screen with course id 301 in the "data" bundle.
        assertEquals("301", shadowOf(courses).nextStartedActivity.getBundleExtra("data")!!.getString("id"))
        // Clearing the search brings the category list back.
        courses.findViewById<View>(R.id.iv_bad_symbol).performClick()
        assertEquals(View.VISIBLE, list.visibility)
        // All courses of the first category.
        list.getChildAt(0).findViewById<View>(R.id.ll_sel_all).performClick()
        val all = followStart(courses, OperationCourseAllActivity::class.java)
        val allList = all.findViewById<RecyclerView>(R.id.rv_operation_course_all)
        idleUntil { allList.childCount > 0 }
        assertEquals(listOf("如何完善个人资料", "如何设置接单时间"), texts(allList))
        // The all-courses screen shows the category title.
        assertTrue(texts(all.window.decorView).contains("新手入门"))
        clickRow(allList, "如何设置接单时间")
        val details = followStart(all, OperationCourseDetailsActivity::class.java)
        idleUntil { details.findViewById<TextView>(R.id.tv_operation_course_title).text.isNotEmpty() }
        assertEquals("如何设置接单时间", details.findViewById<TextView>(R.id.tv_operation_course_title).text.toString())
        val content = details.findViewById<RecyclerView>(R.id.rv_operation_course_content)
        idleUntil { content.childCount > 0 }
        // The content rows are the course's text steps in order.
        assertEquals(listOf("进入首页-接单时间", "选择开始与结束时间后保存"), texts(content))
        val image = details.findViewById<ImageView>(R.id.iv_image)
        // Passes once the course image has loaded as a bitmap.
        idleUntil { (image.drawable as? BitmapDrawable)?.bitmap != null }
    }

    @Test
    fun courseSearchWithoutResultAndDetailsWithoutId() {
        val courses = launch(OperationCourseActivity::class.java)
        courses.findViewById<EditText>(R.id.et_search).type("没有这样的课程")
        val none = courses.findViewById<View>(R.id.tv_not_result)
        // A search with no match shows the no-result view.
        idleUntil { none.visibility == View.VISIBLE }
        // Emptying the field hides the no-result view again.
        courses.findViewById<EditText>(R.id.et_search).type("")
        assertEquals(View.GONE, none.visibility)
        // A details screen opened without an id asks nothing and shows the error tips.
        launch(OperationCourseDetailsActivity::class.java)
        // Without an id the details screen shows its error tips dialog.
        assertTrue(latestDialog() != null)
    }

    @Test
    fun changePasswordWithTheCodeLogsOutAndTheNewPasswordLogsIn() {
        val (main, mine) = openMine()
        mine.findViewById<View>(R.id.cl_massagist_change_password).performClick()
        val change = followStart(main, ChangePasswordActivity::class.java)
        try {
            change.findViewById<EditText>(R.id.et_new_password).type("abc12345")
            change.findViewById<EditText>(R.id.et_confirm_password).type("abc12345")
            // The form is already valid, so the code button opens the captcha instead of raising a
            // form toast.
            change.findViewById<View>(R.id.tv_get_verification_code).performClick()
            solveCaptcha(change)
            assertEquals(change.getString(R.string.verification_code_succeed), latestToast())
            // The 60 s countdown blocks another request.
            assertFalse(change.findViewById<View>(R.id.tv_get_verification_code).isClickable)
            // lastCode returns the code the server issued for this phone.
            change.findViewById<EditText>(R.id.et_verification_code).type(server.lastCode(phone))
            // Submitting the right code changes the password and sends the user to the login
            // screen.
            change.findViewById<View>(R.id.bnt_submit).performClick()
            val login = followStart(change, LoginActivity::class.java)
            assertEquals(change.getString(R.string.modification_succeed), latestToast())
            // The stored token is cleared.
            assertEquals("", KVCacheUtils.massagistToken)
            // The old MainActivity is finished as well.
            assertTrue(main.isFinishing)
            // The server now holds the new password.
            assertEquals("abc12345", synchronized(server.store()) { account()["password"].asString })
            // The new password logs in through the login screen.
            login.findViewById<EditText>(R.id.et_massagist_account).type(phone)
            login.findViewById<EditText>(R.id.et_password).type("abc12345")
            login.findViewById<View>(R.id.iv_select).performClick()
            login.findViewById<View>(R.id.bnt_login).performClick()
            // Logging in with the new password reaches MainActivity.
            followStart(login, MainActivity::class.java)
        } finally {
            // Restores the password "123456" that the other tests expect.
            synchronized(server.store()) { account().addProperty("password", "123456") }
        }
    }

    @Test
    fun changePasswordChecksTheFormAndShowsTheServersMessage() {
        val change = launch(ChangePasswordActivity::class.java)
        val submit = change.findViewById<View>(R.id.bnt_submit)
        // Taps submit and checks the toast the form check raises; these checks run in a fixed
        // order before any request.
        fun expect(id: Int) {
            submit.performClick()
            assertEquals(change.getString(id), latestToast())
        }
        // Empty form: the new password is reported first.
        expect(R.string.new_password_tips)
        change.findViewById<EditText>(R.id.et_new_password).type("abc12")
        // Five characters fail the length check.
        expect(R.string.password_length_tips)
        change.findViewById<EditText>(R.id.et_new_password).type("abc123")
        // Six characters pass the length check, so the missing confirmation is reported next.
        expect(R.string.confirm_password_tips)
        change.findViewById<EditText>(R.id.et_confirm_password).type("abc124")
        // "abc123" and "abc124" differ.
        expect(R.string.entered_passwords_differ)
        // The code button checks the same fields before it opens the captcha.
        change.findViewById<View>(R.id.tv_get_verification_code).performClick()
        // The code button runs the same checks and raises the same mismatch toast.
        assertEquals(change.getString(R.string.entered_passwords_differ), latestToast())
        // No captcha was started.
        assertNull(shadowOf(change).peekNextStartedActivity())
        change.findViewById<EditText>(R.id.et_confirm_password).type("abc123")
        // With matching passwords the missing code is reported.
        expect(R.string.verification_code_tips)
        change.findViewById<EditText>(R.id.et_verification_code).type("000000")
        // A typed code with none requested gets verification_code_send_tips instead of a request.
        expect(R.string.verification_code_send_tips)
        // With a code requested, a wrong code gets the server's message and the password stays.
        change.findViewById<View>(R.id.tv_get_verification_code).performClick()
        solveCaptcha(change)
        // Picks a six-digit code that cannot equal the one just issued.
        val wrong = if (server.lastCode(phone) == "000000") "111111" else "000000"
        change.findViewById<EditText>(R.id.et_verification_code).type(wrong)
        // Clears the code-success toast, so the wait below ends on the submit's reply.
        ShadowToast.reset()
        submit.performClick()
        idleUntil { latestToast() != null }
        // The server's code-rejected message is shown as a toast.
        assertEquals("验证码错误或已过期", latestToast())
        // The password on the server is unchanged.
        assertEquals("123456", synchronized(server.store()) { account()["password"].asString })
        // The screen stays open after the rejection.
        assertFalse(change.isFinishing)
    }

    @Test
    fun applyToDeleteTheAccountThenRevokeIt() {
        try {
            val (main, mine) = openMine()
            mine.findViewById<View>(R.id.cl_massagist_logout_account).performClick()
            val apply = followStart(main, LogoutAccountActivity::class.java)
            val submit = apply.findViewById<View>(R.id.bnt_submit)
            // The revoke button hides once the screen has loaded with no pending application, so
            // this wait marks the load as done.
            idleUntil { apply.findViewById<View>(R.id.bnt_revocation_logoff).visibility == View.GONE }
            assertEquals(View.VISIBLE, submit.visibility)
            assertEquals(View.VISIBLE, apply.findViewById<View>(R.id.et_logoff_reason).visibility)
            // While the reason is editable, the read-only reason view is invisible.
            assertEquals(View.INVISIBLE, apply.findViewById<View>(R.id.tv_logoff_reason).visibility)
            apply.findViewById<EditText>(R.id.et_logoff_reason).type("不再从事按摩工作")
            submit.performClick()
            // Submitting a reason opens the code dialog.
            val dialog = latestDialog()!!
            val dialogView = dialog.window!!.decorView
            // The dialog shows the account label followed by the phone.
            assertTrue(texts(dialogView).contains(apply.getString(R.string.account_colon) + phone))
            dialogView.findViewById<View>(R.id.tv_get_verification_code).performClick()
            // The captcha was started from the activity, so its result goes back to the activity,
            // not the dialog.
            solveCaptcha(apply)
            assertEquals(apply.getString(R.string.verification_code_succeed), latestToast())
            // The countdown disables the dialog's code button.
            assertFalse(dialogView.findViewById<View>(R.id.tv_get_verification_code).isClickable)
            dialogView.findViewById<EditText>(R.id.et_verification_code).type(server.lastCode(phone))
            // Confirm sends the code and the reason; on success the screen finishes.
            dialogView.findViewById<View>(R.id.btn_confirm).performClick()
            idleUntil { apply.isFinishing }
            assertEquals(apply.getString(R.string.submit_logoff_succeed_tips), latestToast())
            // The code dialog is closed.
            assertFalse(dialog.isShowing)
            val destroy = synchronized(server.store()) { account().getAsJsonObject("destroy") }
            // The server keeps the application under destroy with the typed reason.
            assertEquals("不再从事按摩工作", destroy["reason"].asString)

            // Opened again: the pending application is shown read-only with the revoke button only.
            val revoke = launch(LogoutAccountActivity::class.java)
            val revokeButton = revoke.findViewById<View>(R.id.bnt_revocation_logoff)
            // With an application pending, submit is hidden.
            idleUntil { revoke.findViewById<View>(R.id.bnt_submit).visibility == View.GONE }
            assertEquals(View.VISIBLE, revokeButton.visibility)
            assertEquals(View.INVISIBLE, revoke.findViewById<View>(R.id.et_logoff_reason).visibility)
            assertEquals(View.VISIBLE, revoke.findViewById<View>(R.id.tv_logoff_reason).visibility)
            assertEquals("不再从事按摩工作", revoke.findViewById<TextView>(R.id.tv_logoff_reason).text.toString())
            revokeButton.performClick()
            // Revoking asks for confirmation first.
            clickText(latestDialog()!!.window!!.decorView, revoke.getString(R.string.confirm))
            idleUntil { revoke.isFinishing }
            assertEquals(revoke.getString(R.string.revocation_logoff_succeed), latestToast())
            // Revoking removes the destroy entry on the server.
            assertFalse(synchronized(server.store()) { account().has("destroy") })
        } finally {
            // Clears any destroy entry left by a failed assertion, so later tests start with no
            // pending application.
            synchronized(server.store()) { account().remove("destroy") }
        }
    }

    @Test
    fun deletionChecksReasonAndCodeAndShowsTheServersMessage() {
        val apply = launch(LogoutAccountActivity::class.java)
        val submit = apply.findViewById<View>(R.id.bnt_submit)
        // Waits for the load that shows the form for a new application.
        idleUntil { apply.findViewById<View>(R.id.bnt_revocation_logoff).visibility == View.GONE }
        submit.performClick()
        // An empty reason gets the hint toast.
        assertEquals(apply.getString(R.string.logoff_reason_hint), latestToast())
        // No code dialog opens without a reason.
        assertNull(latestDialog())
        apply.findViewById<EditText>(R.id.et_logoff_reason).type("原因")
        submit.performClick()
        val dialog = latestDialog()!!
        val view = dialog.window!!.decorView
        val confirm = view.findViewById<View>(R.id.btn_confirm)
        confirm.performClick()
        // An empty code is refused before any request.
        assertEquals(apply.getString(R.string.verification_code_tips), latestToast())
        view.findViewById<EditText>(R.id.et_verification_code).type("12345")
        confirm.performClick()
        // Five digits fail the code format check.
        assertEquals(apply.getString(R.string.verification_code_right_tips), latestToast())
        // A code the server never sent: its message in an error dialog, the code dialog closed, nothing saved.
        view.findViewById<EditText>(R.id.et_verification_code).type(if (server.lastCode(phone) == "999999") "999998" else "999999")
        confirm.performClick()
        // Waits until the code dialog closes and an error dialog takes its place.
        idleUntil { !dialog.isShowing && latestDialog() != null }
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains("验证码错误或已过期"))
        // Nothing is saved on the server.
        assertFalse(synchronized(server.store()) { account().has("destroy") })
        // The screen stays open after the rejection.
        assertFalse(apply.isFinishing)
    }

    @Test
    fun logOutClearsTheTokenAndTheStartGoesToLogin() {
        val (main, mine) = openMine()
        // Kept to show that cancelling leaves the session as it was.
        val token = KVCacheUtils.massagistToken
        // Cancelling keeps the session.
        mine.findViewById<View>(R.id.tv_logoff).performClick()
        clickText(latestDialog()!!.window!!.decorView, main.getString(R.string.cancel))
        assertEquals(token, KVCacheUtils.massagistToken)
        mine.findViewById<View>(R.id.tv_logoff).performClick()
        clickText(latestDialog()!!.window!!.decorView, main.getString(R.string.confirm))
        // Confirming opens the login screen.
        followStart(main, LoginActivity::class.java)
        assertTrue(main.isFinishing)
        // The stored token is cleared.
        assertEquals("", KVCacheUtils.massagistToken)
        // With the token cleared, the launch screen routes to login.
        followStart(launch(LaunchActivity::class.java), LoginActivity::class.java)
    }
}
