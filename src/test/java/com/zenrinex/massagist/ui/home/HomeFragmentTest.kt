/*
 * Drives the Home tab of MainActivity under Robolectric against TestBackend's in-process server,
 * checking what the dashboard shows and where each tap leads. The @Before hook snapshots the
 * logged-in account and the server's seed data, then pins the profile and merchant fields the
 * tests rely on; @After writes the snapshot back, because the server object is shared and its
 * state would otherwise carry into the next test. Most tests call openHome to log in, mute the
 * start-up dialogs and wait for the first load, change the store through store(), then tap views
 * and wait on the main looper through idleUntil, dialogWith and nextStarted. Fixed sleeps appear
 * only where a test must show that something did not happen. AlbumProvider takes the media store's
 * place so that a picture the app saves can be captured as bytes.
 */
package com.zenrinex.massagist.ui.home

import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.dialogWith
import com.zenrinex.massagist.tapText
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.home.activity.CertificateUploadActivity
import com.zenrinex.massagist.ui.home.activity.ConsultMerchantHomeActivity
import com.zenrinex.massagist.ui.home.activity.MassagistCertificationActivity
import com.zenrinex.massagist.ui.home.fragment.HomeFragment
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import com.zenrinex.massagist.app.Constant
import com.zenrinex.massagist.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Home tab's jobs, from the main screen after a stored login, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.tencent.mm.opensdk"])
class HomeFragmentTest {
    /**
     * One server shared by every test class through TestBackend, so changes made here outlive the
     * test unless restoreStore puts them back.
     */
    private val server = TestBackend.server
    /**
     * Set by openHome or by a direct launch; tests that relaunch MainActivity replace it, while
     * home keeps the fragment from the last openHome.
     */
    private lateinit var main: MainActivity
    private lateinit var home: HomeFragment
    /**
     * Deep copies, so that later addProperty calls on the live objects cannot change the snapshot
     * that restoreStore writes back.
     */
    private lateinit var savedAccount: JsonObject
    private lateinit var savedData: JsonObject

    /** Keeps what the store holds now and sets what these tests rely on: merchant 2001 (which has DBZ), offline, rank 1. */
    @Before
    fun saveStore() = store {
        // The copy must be taken before the profile edits below, or restoreStore would keep the
        // pinned values instead of the originals.
        savedAccount = account().deepCopy()
        savedData = server.store().data().deepCopy()
        // auth_step "2", is_cert "1" and a non-zero city_id keep the load from raising the step
        // prompts that stepPromptsAfterTheLoadOpenTheirScreens triggers by changing them.
        // real_arrive_type "1" makes DBZ read as not open. status "4" is the offline value that
        // goOnlineThenOffline asserts.
        mapOf("supplier_id" to "2001", "status" to "4", "status_name" to "休息中", "city_id" to "440300", "auth_step" to "2",
            "is_cert" to "1", "active_state" to "1", "real_arrive_type" to "1", "rank_level" to "1")
            .forEach { (key, value) -> profile().addProperty(key, value) }
        // An update_time from a past day makes the health archive row read today_not_updated on
        // the dashboard.
        account().getAsJsonObject("health").addProperty("update_time", "2024-06-01 08:30:00")
        // The refusal test sets this back to "1" to take DBZ away from the merchant.
        supplier().addProperty("real_arrive_type", "2")
    }

    /** Puts back the account and the seed sections these tests change. */
    @After
    fun restoreStore() = store {
        // JsonObject.add replaces an existing key, so each saved top-level entry overwrites
        // whatever the test left under that key.
        savedAccount.entrySet().forEach { account().add(it.key, it.value) }
        // Only these five data sections are restored; they are the ones the tests below edit.
        listOf("suppliers", "contact_us", "notices", "mandatory_notice", "customer_service").forEach { server.store().data().add(it, savedData[it]) }
    }

    /**
     * Holds the store object's monitor while the block runs and returns the block's result, so
     * values can be read out under the same lock that guards writes.
     */
    private fun <T> store(block: () -> T): T = synchronized(server.store()) { block() }
    /**
     * Looked up on every call, so callers always get the live account object and never a stale
     * copy.
     */
    private fun account(): JsonObject = server.store().accountByPhone("13800000000")
    private fun profile(): JsonObject = account().getAsJsonObject("profile")
    private fun setProfile(key: String, value: String) = store { profile().addProperty(key, value) }
    /**
     * first() throws NoSuchElementException if the seed data has no merchant with id 2001.
     */
    private fun supplier(): JsonObject = server.store().data().getAsJsonArray("suppliers").map { it.asJsonObject }
        .first { it["supplier_id"].asString == "2001" }
    /**
     * store typed to String, for reading a single value out of the store.
     */
    private fun storeText(block: () -> String) = store(block)

    /** Logs in, silences the dialogs that follow the first load, opens the main screen on the Home tab. */
    private fun openHome() {
        TestBackend.storeLogin()
        // Turns off the persisted flag for the customer-service QR dialog, which would otherwise
        // open over Home after the first load.
        KVCacheUtils.isShowAddWechatCustomerServiceDialog = false
        // With the stored version equal to the first notice's version and "don't remind" set on
        // the next line, the notice list stays closed, as noticeListShowsAndDontRemindIsRemembered
        // shows.
        KVCacheUtils.massagistInformVersion = storeText { notice(0)["notice_version"].asString }
        KVCacheUtils.isMassagistInformNotTips = true
        // Clears Robolectric's record of shown dialogs, so later lookups only see dialogs opened
        // by this launch.
        ShadowDialog.reset()
        main = launch(MainActivity::class.java)
        home = main.supportFragmentManager.findFragmentByTag("home") as HomeFragment
        // A non-empty technician name is the sign that the first dashboard load has been applied.
        idleUntil { text(R.id.tv_massagist_name).isNotEmpty() }
    }

    /**
     * Location and camera permissions, which the face check-in behind opening DBZ needs.
     */
    private fun grantCheckInPermissions() = shadowOf(main.application).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION,
        android.Manifest.permission.CAMERA)

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()
    private fun view(id: Int) = main.findViewById<View>(id)

    private fun tap(id: Int) {
        // Runs the click, then drains the main looper so that work the click posted happens before
        // the caller asserts.
        view(id).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }


    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next activity
     * started after the previous call, waiting until one exists.
     */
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
        assertEquals(storeText { supplier()["supplier_name"].asString } + main.getString(R.string.status_parenthesis), text(R.id.tv_massagist_enter_merchant_name))
        assertEquals(View.VISIBLE, view(R.id.cl_create_adw_account_view).visibility)
        // The pattern needs a count from 1 upward with no leading zero, so the banner must report
        // at least one order waiting for check-in.
        assertTrue(text(R.id.tv_need_sign_in).matches(Regex("有[1-9]\\d*单需要打卡")))
        assertEquals(main.getString(R.string.not_open), text(R.id.tv_dbz_status))
        assertEquals(View.VISIBLE, view(R.id.ll_danger_button).visibility)

        // A changed name is the marker the test waits on to know that onRefresh has reloaded the
        // dashboard.
        setProfile("name", "小林师傅")
        // refuse_avatar "1" is what makes the avatar audit-failed icon visible after the reload.
        setProfile("refuse_avatar", "1")
        home.onRefresh()
        idleUntil { text(R.id.tv_massagist_name) == "小林师傅" }
        assertEquals(View.VISIBLE, view(R.id.iv_avatar_audit_failed_icon).visibility)
    }

    @Test
    fun dashboardErrorShowsTheStatusViewAndRetryLoads() {
        // Replacing the health object with a plain string makes the dashboard load fail, as the
        // data_error text in the status view shows.
        store { account().add("health", JsonPrimitive("broken")) }
        TestBackend.storeLogin()
        ShadowToast.reset()
        // Launched directly rather than through openHome, which would wait forever for a name that
        // never appears.
        main = launch(MainActivity::class.java)
        idleUntil { main.getString(R.string.data_error) in texts(view(R.id.multiple_status_view)) }
        assertEquals(View.GONE, view(R.id.ll_danger_button).visibility)
        assertTrue(latestToast() != null)
        // The account is repaired before the retry, so clicking the data_error text reloads
        // successfully.
        store { account().add("health", savedAccount["health"]) }
        clickText(view(R.id.multiple_status_view), main.getString(R.string.data_error))
        idleUntil { text(R.id.tv_massagist_name).isNotEmpty() }
        assertEquals(View.VISIBLE, view(R.id.ll_danger_button).visibility)
    }

    @Test
    fun goOnlineThenOfflineAndTheStatusStaysOnReload() {
        openHome()
        // One tap toggles the status; the server's profile then reads "0" for online.
        tap(R.id.iv_massagist_status_image)
        idleUntil { text(R.id.tv_massagist_status) == main.getString(R.string.online) }
        assertEquals("0", store { profile()["status"].asString })
        // A fresh launch reloads from the server, which shows that the online status was stored
        // there and not only on screen.
        openHome()
        assertEquals(main.getString(R.string.online), text(R.id.tv_massagist_status))
        tap(R.id.iv_massagist_status_image)
        idleUntil { text(R.id.tv_massagist_status) == main.getString(R.string.offline) }
        assertEquals("4", store { profile()["status"].asString })
    }

    @Test
    fun goingOnlineRefusedShowsTheServersMessageAndStaysOffline() {
        openHome()
        // With city_id "0" the server refuses to go online and its message is shown in a dialog;
        // the status stays "4".
        setProfile("city_id", "0")
        tap(R.id.iv_massagist_status_image)
        dialogWith("请先设置接单城市")
        assertEquals(main.getString(R.string.offline), text(R.id.tv_massagist_status))
        assertEquals("4", store { profile()["status"].asString })
    }

    @Test
    fun emergencyCallIsSentOnlyAfterConfirmingThenToldAndHomeReloaded() {
        openHome()
        // Counts the account's emergency_calls array, taking 0 while the array is absent.
        fun calls() = store { account().getAsJsonArray("emergency_calls")?.size() ?: 0 }
        val before = calls()
        tap(R.id.ll_danger_button)
        dialogWith(main.getString(R.string.emergency_call_tips)).tapText(main.getString(R.string.cancel))
        // Gives any request that a cancel might send time to reach the server before the count is
        // compared.
        Thread.sleep(300)
        assertEquals(before, calls())
        // The new name shows that Home reloads after a confirmed call.
        setProfile("name", "小林师傅")
        tap(R.id.ll_danger_button)
        dialogWith(main.getString(R.string.emergency_call_tips)).tapText(main.getString(R.string.confirm))
        idleUntil { calls() == before + 1 }
        idleUntil { text(R.id.tv_massagist_name) == "小林师傅" }
        assertEquals(main.getString(R.string.emergency_call_succeed), latestToast())
    }

    @Test
    fun contactUsListsTheContactsDialsAndIsCachedUntilHomeReloads() {
        // Clearing the cache forces the first tap to fetch the contacts.
        KVCacheUtils.contactUsInfoM = null
        openHome()
        tap(R.id.iv_contact_us)
        val dialog = dialogWith("◆ 400-000-0000")
        assertTrue("◆ 09:00-22:00" in texts(dialog.window!!.decorView))
        assertFalse(KVCacheUtils.contactUsInfoM.isNullOrBlank())
        dialog.tapText(main.getString(R.string.confirm))
        // The dial intent uses the listed number with its separators removed.
        assertEquals("tel:4000000000", nextStarted().data.toString())
        // A second tap shows the cached list, not what the server now says.
        store { server.store().data().getAsJsonObject("contact_us").addProperty("contactPhone", "4001111111") }
        tap(R.id.iv_contact_us)
        dialogWith("◆ 400-000-0000").tapText(main.getString(R.string.confirm))
        assertEquals("tel:4000000000", nextStarted().data.toString())
        // Each Home load fetches it silently into the cache.
        home.onRefresh()
        idleUntil { KVCacheUtils.contactUsInfoM.orEmpty().contains("4001111111") }
        tap(R.id.iv_contact_us)
        dialogWith("◆ 400-000-0000").tapText(main.getString(R.string.confirm))
        assertEquals("tel:4001111111", nextStarted().data.toString())
    }

    @Test
    fun changeNicknameDialsTheMerchant() {
        openHome()
        tap(R.id.tv_change_nickname)
        // The latest dialog is the one the nickname tap opened; its confirm button dials the
        // merchant's contacts_phone.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("tel:" + storeText { supplier()["contacts_phone"].asString }, nextStarted().data.toString())
    }

    @Test
    fun changeNicknameWithoutMerchantLeadsToJoiningOne() {
        // supplier_id "0" leaves the technician without a merchant, so the nickname tap points to
        // joining one instead of dialing.
        setProfile("supplier_id", "0")
        openHome()
        tap(R.id.tv_change_nickname)
        dialogWith("请先入驻商家，联系商家修改昵称").tapText(main.getString(R.string.confirm))
        assertEquals(ConsultMerchantHomeActivity::class.java.name, nextStarted().component!!.className)
    }

    /** Scrolls the assistant's list to its end as the user does; "I see" then replaces the sliding hint. */
    private fun readToTheEndAndClose(dialog: Dialog) {
        val iSee = dialog.findViewById<View>(R.id.tv_i_see)
        assertEquals(View.GONE, iSee.visibility)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ll_sliding_view).visibility)
        // 10000 px is far past the list's length, so one scroll reaches the end as a user's swipes
        // would.
        dialog.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_order_assistant).scrollBy(0, 10000)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, iSee.visibility)
        iSee.performClick()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun orderCheckAssistantShowsTheQuestionsAndClosesWithISeeAfterReading() {
        openHome()
        tap(R.id.cl_massagist_order_assistant)
        val dialog = dialogWith(main.getString(R.string.order_receiving_assistant))
        assertTrue("如何接单？" in texts(dialog.window!!.decorView))
        readToTheEndAndClose(dialog)
    }

    @Test
    fun orderCheckAssistantCanStillBeClosedAfterAReload() {
        openHome()
        tap(R.id.cl_massagist_order_assistant)
        val first = dialogWith(main.getString(R.string.order_receiving_assistant))
        readToTheEndAndClose(first)
        setProfile("name", "小林师傅")
        home.onRefresh()
        idleUntil { text(R.id.tv_massagist_name) == "小林师傅" }
        // Lets delayed work started by the reload finish, so the next tap opens a new dialog
        // instead of landing while the reload is still running.
        Thread.sleep(500)
        idleUntil { true }
        tap(R.id.cl_massagist_order_assistant)
        // Picks a showing dialog that is not the first one, so the check runs on the dialog opened
        // after the reload.
        readToTheEndAndClose(ShadowDialog.getShownDialogs().last { it.isShowing && it !== first })
    }

    @Test
    fun stepPromptsAfterTheLoadOpenTheirScreens() {
        // auth_step "0" makes the load prompt for real-name authentication.
        setProfile("auth_step", "0")
        openHome()
        dialogWith(main.getString(R.string.not_submitted_real_name_auth)).tapText(main.getString(R.string.confirm))
        assertEquals(MassagistCertificationActivity::class.java.name, nextStarted().component!!.className)

        setProfile("auth_step", "2")
        // is_cert "0" with auth_step "2" opens the certificate upload screen directly, with no
        // dialog.
        setProfile("is_cert", "0")
        openHome()
        val upload = nextStarted()
        assertEquals(CertificateUploadActivity::class.java.name, upload.component!!.className)
        assertEquals("massage_certificate_start_to", upload.getBundleExtra("data")!!.getString("type"))

        // No order city yet: setting it starts from the location, and with the location service off
        // the switch's settings page is offered.
        setProfile("is_cert", "1")
        setProfile("city_id", "0")
        shadowOf(main.application).grantPermissions(
            android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        // With permission granted but the location service switched off, setting the order city
        // stops at the prompt to open the location settings.
        shadowOf(main.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        openHome()
        dialogWith(main.getString(R.string.order_city_tips)).tapText(main.getString(R.string.confirm))
        dialogWith(main.getString(R.string.soc_open_location_service_switch_tips)).tapText(main.getString(R.string.open))
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextStarted().action)
    }

    @Test
    fun needCheckInBannerSwitchesToTheOrderTab() {
        openHome()
        tap(R.id.cl_need_sign_in_view)
        // The banner switches tabs; the order fragment becomes visible, the bottom bar selects its
        // item and Home is hidden.
        idleUntil { main.supportFragmentManager.findFragmentByTag("order")?.isVisible == true }
        assertEquals(R.id.massagist_bottom_bar_order, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).selectedItemId)
        assertTrue(home.isHidden)
    }

    /**
     * Registers a package under WeChat's package name, so the app sees WeChat as installed; a
     * signature is attached only when one is passed.
     */
    private fun installWeChat(signature: String? = null) {
        val info = PackageInfo().apply {
            packageName = "com.tencent.mm"
            applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
            if (signature != null) signatures = arrayOf(Signature(signature))
        }
        shadowOf(main.packageManager).installPackage(info)
    }

    @Test
    fun shareSendsTheOwnPageToWeChatFromHomeAndFromMine() {
        openHome()
        // Installed after openHome because the package manager is reached through main.
        installWeChat(WX_SIGNATURE)
        tap(R.id.ll_share)
        val fromHome = nextStarted()
        assertEquals("com.tencent.mm", fromHome.component!!.packageName)
        val id = storeText { profile()["massage_id"].asString }
        // The shared web page address is the server's base URL plus the share path carrying the
        // technician's massage_id.
        assertEquals(server.baseUrl() + "share/massagist?massage_id=$id", fromHome.getStringExtra("_wxwebpageobject_webpageUrl"))
        assertEquals(storeText { profile()["name"].asString } + "为您提供上门按摩服务", fromHome.getStringExtra("_wxobject_title"))
        // Index 2 shows the "mine" tab, as the wait on the next line confirms.
        main.switchoverNavigation(2)
        idleUntil { main.supportFragmentManager.findFragmentByTag("mine")?.isVisible == true }
        val mine = main.supportFragmentManager.findFragmentByTag("mine")!!
        mine.requireView().findViewById<View>(R.id.ll_share).performClick()
        val fromMine = nextStarted()
        assertEquals("com.tencent.mm", fromMine.component!!.packageName)
    }

    @Test
    fun shareWithoutWeChatSaysToInstallIt() {
        openHome()
        // No installWeChat call, so no WeChat package exists and the share stops at the install
        // prompt.
        tap(R.id.ll_share)
        dialogWith(main.getString(R.string.wechat_install_tips))
    }

    @Test
    fun dbzClosesWhenOpenAndReloads() {
        // Profile real_arrive_type "2" is shown as already_open; closing sets it back to "1".
        setProfile("real_arrive_type", "2")
        openHome()
        assertEquals(main.getString(R.string.already_open), text(R.id.tv_dbz_status))
        tap(R.id.cl_dbz)
        dialogWith(main.getString(R.string.dbz_close_title)).tapText(main.getString(R.string.dbz_close_confirm_text))
        idleUntil { text(R.id.tv_dbz_status) == main.getString(R.string.not_open) }
        assertEquals("1", store { profile()["real_arrive_type"].asString })
    }

    @Test
    fun dbzOpensAfterTheFaceCheckInWhenTheMerchantHasIt() {
        openHome()
        // Opening DBZ goes through the face check-in, which needs these permissions granted first.
        grantCheckInPermissions()
        tap(R.id.cl_dbz)
        dialogWith(main.getString(R.string.dbz_open_title)).tapText(main.getString(R.string.dbz_open_confirm_text))
        dialogWith(main.getString(R.string.clock_in_success)).tapText(main.getString(R.string.confirm))
        idleUntil { text(R.id.tv_dbz_status) == main.getString(R.string.already_open) }
        assertEquals("2", store { profile()["real_arrive_type"].asString })
    }

    @Test
    fun dbzOpensWhenTheLocationServiceIsTurnedOnFirst() {
        openHome()
        grantCheckInPermissions()
        val locationManager = shadowOf(main.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(false)
        tap(R.id.cl_dbz)
        dialogWith(main.getString(R.string.dbz_open_title)).tapText(main.getString(R.string.dbz_open_confirm_text))
        dialogWith(main.getString(R.string.si_open_location_service_switch_tips)).tapText(main.getString(R.string.open))
        val settings = nextStarted()
        locationManager.setLocationEnabled(true)
        // The settings screen reports RESULT_CANCELED; on return the app checks the location
        // service again and, now that it is on, carries on with the check-in.
        shadowOf(main).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        dialogWith(main.getString(R.string.clock_in_success)).tapText(main.getString(R.string.confirm))
        idleUntil { text(R.id.tv_dbz_status) == main.getString(R.string.already_open) }
    }

    @Test
    fun dbzRefusedForOtherRanksAndWhenTheMerchantLacksIt() {
        // With the merchant's real_arrive_type "1", opening is refused with a message that names
        // the merchant and offers to call it.
        store { supplier().addProperty("real_arrive_type", "1") }
        openHome()
        tap(R.id.cl_dbz)
        dialogWith(main.getString(R.string.dbz_open_title)).tapText(main.getString(R.string.dbz_open_confirm_text))
        val (name, phone) = store { supplier()["supplier_name"].asString to supplier()["contacts_phone"].asString }
        dialogWith("商家开通达必真后，您才能开通达必真（${name}目前还未开通）").tapText(main.getString(R.string.contact_merchant_open))
        assertEquals("tel:$phone", nextStarted().data.toString())
        assertEquals("1", store { profile()["real_arrive_type"].asString })

        // Rank level 3 is refused outright, before the merchant is checked.
        setProfile("rank_level", "3")
        openHome()
        tap(R.id.cl_dbz)
        dialogWith("您暂时无法开通达必真")
    }

    @Test
    fun mandatoryNoticeShowsOnceAndOpensItsPage() {
        // below_version is set before the load, so the notice arrives with the first Home load.
        store { server.store().data().getAsJsonObject("mandatory_notice").addProperty("below_version", "9.0.0") }
        // A null stored version means the notice has not been acknowledged yet.
        KVCacheUtils.mandatoryNoticeVersion = null
        openHome()
        val content = store { server.store().data().getAsJsonObject("mandatory_notice")["notice_content"].asString }
        dialogWith(content).tapText(main.getString(R.string.confirm))
        val intent = nextStarted()
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        val path = storeText { server.store().data().getAsJsonObject("mandatory_notice")["android_path"].asString }
        assertEquals(path, intent.getBundleExtra("data")!!.getString("url"))
        // Confirming stores the notice version, and a second launch then shows nothing.
        assertEquals("1", KVCacheUtils.mandatoryNoticeVersion)
        openHome()
        // Waits long enough that a delayed notice dialog would already be showing when the check
        // runs.
        Thread.sleep(1500)
        idleUntil { true }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && content in texts(it.window!!.decorView) })
    }

    /**
     * Reads the live notice object at index i; callers wrap it in store().
     */
    private fun notice(i: Int) = server.store().data().getAsJsonArray("notices")[i].asJsonObject

    @Test
    fun noticeListShowsAndDontRemindIsRemembered() {
        // The list dialog numbers the notices "1. ", "2. " in server order.
        val first = "1. " + storeText { notice(0)["notice_content"].asString }
        val second = "2. " + storeText { notice(1)["notice_content"].asString }
        val version = storeText { notice(0)["notice_version"].asString }
        TestBackend.storeLogin()
        // A cleared version and "don't remind" off let the notice list show on this launch.
        KVCacheUtils.massagistInformVersion = null
        KVCacheUtils.isMassagistInformNotTips = false
        KVCacheUtils.isShowAddWechatCustomerServiceDialog = false
        ShadowDialog.reset()
        main = launch(MainActivity::class.java)
        val dialog = dialogWith(first)
        assertTrue(second in texts(dialog.window!!.decorView))
        assertTrue(main.getString(R.string.inform) in texts(dialog.window!!.decorView))
        dialog.tapText(main.getString(R.string.not_tips))
        assertTrue(KVCacheUtils.isMassagistInformNotTips)
        assertEquals(version, KVCacheUtils.massagistInformVersion)
        // Same version, "don't remind" set: a new home shows nothing; a new version shows the list again.
        ShadowDialog.reset()
        main = launch(MainActivity::class.java)
        Thread.sleep(1500)
        idleUntil { true }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && second in texts(it.window!!.decorView) })
        // Appending "1" gives a new version, so the list shows again even though "don't remind"
        // was set.
        store { notice(0).addProperty("notice_version", version + "1") }
        main = launch(MainActivity::class.java)
        dialogWith(first).tapText(main.getString(R.string.i_see))
        assertFalse(KVCacheUtils.isMassagistInformNotTips)
        assertEquals(version + "1", KVCacheUtils.massagistInformVersion)
    }

    @Test
    fun customerServiceQrDialogSavesSendsAndCanBeTurnedOff() {
        TestBackend.storeLogin()
        // Both flags must be true: the KVCacheUtils one persists across launches, while the
        // Constant one stands for the current process and is set back to true before each launch
        // meant as a new process.
        KVCacheUtils.isShowAddWechatCustomerServiceDialog = true
        Constant.isFirstShowAddWechatCustomerServiceDialog = true
        ShadowDialog.reset()
        // A QR that is not (yet) downloaded can be neither sent nor saved.
        val cs = store { server.store().data().getAsJsonObject("customer_service") }
        // Points file_path at a file the server lacks and keeps the real path in url for restoring
        // later.
        val url = store { cs["file_path"].asString.also { cs.addProperty("file_path", it.replace("qr_customer_service.png", "qr_missing.jpg")) } }
        main = launch(MainActivity::class.java)
        installWeChat(WX_SIGNATURE)
        val missing = dialogWith("添加企业微信客服")
        missing.findViewById<View>(R.id.btn_send_to_wechat).performClick()
        assertEquals(main.getString(R.string.send_failed), latestToast())
        missing.findViewById<View>(R.id.btn_save_to_album).performClick()
        assertEquals(main.getString(R.string.save_failure), latestToast())
        store { cs.addProperty("file_path", url) }
        Constant.isFirstShowAddWechatCustomerServiceDialog = true
        ShadowDialog.reset()
        main = launch(MainActivity::class.java)
        val album = java.io.ByteArrayOutputStream()
        // Registers AlbumProvider under the media store authority, so the app's insert returns
        // SAVED.
        Robolectric.setupContentProvider(AlbumProvider::class.java, MediaStore.AUTHORITY)
        // Bytes the app writes to SAVED land in the album buffer, which the last assertion
        // compares.
        shadowOf(main.contentResolver).registerOutputStream(AlbumProvider.SAVED, album)
        // The app downloads the QR into the sst folder of the external cache.
        val qr = java.io.File(java.io.File(main.externalCacheDir, "sst"), "qr_customer_service.png")
        val dialog = dialogWith("添加企业微信客服")
        // Saving only works once the QR is downloaded, so the test waits for a non-empty file.
        idleUntil { qr.length() > 0 }
        ShadowToast.reset()
        dialog.findViewById<View>(R.id.btn_save_to_album).performClick()
        assertEquals(main.getString(R.string.save_succeed), latestToast())
        // The saved picture must match the downloaded file byte for byte.
        assertTrue(album.toByteArray().contentEquals(qr.readBytes()))
        // Shown once a process: a new home goes on to the notices.
        ShadowDialog.reset()
        main = launch(MainActivity::class.java)
        Thread.sleep(1500)
        idleUntil { true }
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && "添加企业微信客服" in texts(it.window!!.decorView) })
        // In a new process: send the QR to WeChat, then "don't show again".
        Constant.isFirstShowAddWechatCustomerServiceDialog = true
        main = launch(MainActivity::class.java)
        dialogWith("添加企业微信客服").findViewById<View>(R.id.btn_send_to_wechat).performClick()
        val send = nextStarted()
        assertEquals("com.tencent.mm", send.component!!.packageName)
        assertEquals(2, send.getIntExtra("_wxapi_sendmessagetowx_req_media_type", 0))
        Constant.isFirstShowAddWechatCustomerServiceDialog = true
        main = launch(MainActivity::class.java)
        dialogWith("添加企业微信客服").findViewById<View>(R.id.tv_no_tips).performClick()
        assertFalse(KVCacheUtils.isShowAddWechatCustomerServiceDialog)
    }

    companion object {
        /** The signing certificate the WeChat SDK checks the installed app against (from the SDK). */
        private const val WX_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}

/** The device's media store, as far as saving a picture goes: every insert gets the same entry. */
class AlbumProvider : ContentProvider() {
    override fun onCreate() = true
    /**
     * Every insert returns the same SAVED URI, whatever table or values are passed.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = SAVED
    /**
     * Queries find nothing, and updates and deletes report 0 rows.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    companion object {
        /**
         * The URI that the test binds to its output stream, so that writes to it can be read back.
         */
        val SAVED: Uri = Uri.parse("content://media/external/images/media/1")
    }
}
