package com.zenrinex.massagist.ui.home

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.home.activity.ConsultMerchantHomeActivity
import com.zenrinex.massagist.ui.home.fragment.HomeFragment
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Home tab's jobs, from the main screen after a stored login, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = TestBackend.server
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    private lateinit var savedAccount: JsonObject
    private lateinit var savedData: JsonObject

    @Before
    fun saveStore() = store {
        savedAccount = account().deepCopy()
        savedData = server.store().data().deepCopy()
    }

    /** Puts back what a test changed in the shared store (the account and the seed sections it touches). */
    @After
    fun restoreStore() = store {
        savedAccount.entrySet().forEach { account().add(it.key, it.value) }
        listOf("suppliers", "contact_us", "notices", "mandatory_notice").forEach { server.store().data().add(it, savedData[it]) }
    }

    private fun <T> store(block: () -> T): T = synchronized(server.store()) { block() }
    private fun account(): JsonObject = server.store().accountByPhone("13800000000")
    private fun profile(): JsonObject = account().getAsJsonObject("profile")
    private fun setProfile(key: String, value: String) = store { profile().addProperty(key, value) }

    /** Logs in, silences the dialogs that follow the first load, opens the main screen on the Home tab. */
    private fun openHome(quiet: Boolean = true) {
        TestBackend.storeLogin()
        if (quiet) {
            KVCacheUtils.isShowAddWechatCustomerServiceDialog = false
            KVCacheUtils.massagistInformVersion = store { server.store().data().getAsJsonArray("notices")[0].asJsonObject["notice_version"].asString }
            KVCacheUtils.isMassagistInformNotTips = true
        }
        ShadowDialog.reset()
        main = launch(MainActivity::class.java)
        home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        idleUntil { text(R.id.tv_massagist_name).isNotEmpty() }
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun view(id: Int) = main.findViewById<View>(id)

    private fun tap(id: Int) {
        view(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Waits for a showing dialog that holds [text]. */
    private fun dialogWith(text: String): Dialog {
        var found: Dialog? = null
        idleUntil {
            found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }
            found != null
        }
        return found!!
    }

    private fun Dialog.tapText(text: String) {
        clickText(window!!.decorView, text)
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun nextStarted(): Intent {
        var next: Intent? = null
        idleUntil { next = shadowOf(main).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun dashboardShowsTheTechnicianAndPullToRefreshReloads() {
        openHome()
        val p = store { profile().deepCopy() }
        assertEquals(p["name"].asString, text(R.id.tv_massagist_name))
        assertEquals(p["type_name"].asString, text(R.id.tv_massagist_type))
        assertEquals(p["status_name"].asString, text(R.id.tv_massagist_order_status))
        assertEquals(main.getString(R.string.offline), text(R.id.tv_massagist_status))
        assertEquals(p["active_state_name"].asString, text(R.id.tv_massagist_account_status))
        assertEquals(p["city_name"].asString, text(R.id.tv_massagist_order_city))
        assertEquals(p["real_address"].asString, text(R.id.tv_massagist_current_location))
        assertEquals(main.getString(R.string.authenticated), text(R.id.tv_massagist_identity_auth_text))
        assertEquals(main.getString(R.string.today_not_updated), text(R.id.tv_massagist_health_archive_text))
        assertEquals("福田康体养生馆" + main.getString(R.string.status_parenthesis), text(R.id.tv_massagist_enter_merchant_name))
        assertTrue(text(R.id.tv_need_sign_in).matches(Regex("有[1-9]\\d*单需要打卡")))
        assertEquals(main.getString(R.string.not_open), text(R.id.tv_dbz_status))
        assertEquals(View.VISIBLE, view(R.id.ll_danger_button).visibility)

        setProfile("name", "小林师傅")
        home.onRefresh()
        idleUntil { text(R.id.tv_massagist_name) == "小林师傅" }
    }

    @Test
    fun dashboardErrorShowsTheStatusViewAndRetryLoads() {
        store { account().add("health", JsonPrimitive("broken")) }
        TestBackend.storeLogin()
        ShadowToast.reset()
        main = launch(MainActivity::class.java)
        idleUntil { main.getString(R.string.data_error) in texts(view(R.id.multiple_status_view)) }
        assertEquals(View.GONE, view(R.id.ll_danger_button).visibility)
        assertEquals("服务器错误", latestToast())
        store { account().add("health", savedAccount["health"]) }
        clickText(view(R.id.multiple_status_view), main.getString(R.string.data_error))
        idleUntil { text(R.id.tv_massagist_name).isNotEmpty() }
        assertEquals(View.VISIBLE, view(R.id.ll_danger_button).visibility)
    }

    @Test
    fun goOnlineThenOfflineAndTheStatusStaysOnReload() {
        openHome()
        tap(R.id.iv_massagist_status_image)
        idleUntil { text(R.id.tv_massagist_status) == main.getString(R.string.online) }
        assertEquals("0", store { profile()["status"].asString })
        openHome()
        assertEquals(main.getString(R.string.online), text(R.id.tv_massagist_status))
        tap(R.id.iv_massagist_status_image)
        idleUntil { text(R.id.tv_massagist_status) == main.getString(R.string.offline) }
        assertEquals("4", store { profile()["status"].asString })
    }

    @Test
    fun goingOnlineRefusedShowsTheServersMessageAndStaysOffline() {
        openHome()
        setProfile("city_id", "0")
        tap(R.id.iv_massagist_status_image)
        dialogWith("请先设置接单城市")
        assertEquals(main.getString(R.string.offline), text(R.id.tv_massagist_status))
        assertEquals("4", store { profile()["status"].asString })
    }

    @Test
    fun emergencyCallIsSentOnlyAfterConfirming() {
        openHome()
        fun calls() = store { account().getAsJsonArray("emergency_calls")?.size() ?: 0 }
        val before = calls()
        tap(R.id.ll_danger_button)
        dialogWith(main.getString(R.string.emergency_call_tips)).tapText(main.getString(R.string.cancel))
        Thread.sleep(300)
        assertEquals(before, calls())
        tap(R.id.ll_danger_button)
        dialogWith(main.getString(R.string.emergency_call_tips)).tapText(main.getString(R.string.confirm))
        idleUntil { calls() == before + 1 }
    }

    @Test
    fun contactUsListsTheContactsDialsAndIsCachedAfterTheFirstFetch() {
        KVCacheUtils.contactUsInfoM = null
        openHome()
        tap(R.id.iv_contact_us)
        val dialog = dialogWith("◆ 400-000-0000")
        assertTrue("◆ 09:00-22:00" in texts(dialog.window!!.decorView))
        assertFalse(KVCacheUtils.contactUsInfoM.isNullOrBlank())
        dialog.tapText(main.getString(R.string.confirm))
        assertEquals("tel:4000000000", nextStarted().data.toString())
        // A second tap shows the cached list, not what the server now says.
        store { server.store().data().getAsJsonObject("contact_us").addProperty("contactPhone", "4001111111") }
        tap(R.id.iv_contact_us)
        dialogWith("◆ 400-000-0000").tapText(main.getString(R.string.confirm))
        assertEquals("tel:4000000000", nextStarted().data.toString())
    }

    @Test
    fun changeNicknameDialsTheMerchant() {
        openHome()
        tap(R.id.tv_change_nickname)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("tel:13700000001", nextStarted().data.toString())
    }

    @Test
    fun changeNicknameWithoutMerchantLeadsToJoiningOne() {
        setProfile("supplier_id", "0")
        openHome()
        tap(R.id.tv_change_nickname)
        dialogWith("请先入驻商家，联系商家修改昵称").tapText(main.getString(R.string.confirm))
        assertEquals(ConsultMerchantHomeActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun orderCheckAssistantShowsTheQuestionsAndClosesWithISee() {
        openHome()
        tap(R.id.cl_massagist_order_assistant)
        val dialog = dialogWith(main.getString(R.string.order_receiving_assistant))
        idleUntil { "如何接单？" in texts(dialog.window!!.decorView) }
        dialog.findViewById<View>(R.id.tv_i_see).let {
            idleUntil { it.visibility == View.VISIBLE }
            it.performClick()
        }
        assertFalse(dialog.isShowing)
    }

    @Test
    fun needCheckInBannerSwitchesToTheOrderTab() {
        openHome()
        tap(R.id.cl_need_sign_in_view)
        idleUntil { main.supportFragmentManager.findFragmentByTag("order")?.isVisible == true }
        assertEquals(R.id.massagist_bottom_bar_order, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).selectedItemId)
        assertTrue(home.isHidden)
    }
}
