/*
 * Drives the merchant pages under Robolectric against a shared test server whose in-memory JSON
 * store the tests read and change directly. The flows covered are joining a merchant from the
 * located list, by a six-character code or by an invitation-code dialog, reading the must-read
 * sheet, cancelling a contract from Home, the customer-service QR page, the invite-friends poster,
 * and applying for and revoking a merchant change. Each test starts from the login in @Before,
 * then launches or follows activities and waits with idleUntil for asynchronous loads. It checks
 * views, dialogs, toasts and started intents against values read from the store. Store edits are
 * undone in finally blocks or in @After, because the server and its data outlive a single test.
 */
package com.zenrinex.massagist.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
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
import com.zenrinex.massagist.ui.home.activity.ChangeMerchantActivity
import com.zenrinex.massagist.ui.home.activity.ConsultMerchantHomeActivity
import com.zenrinex.massagist.ui.home.activity.ContactCustomerServiceActivity
import com.zenrinex.massagist.ui.home.activity.InviteFriendsActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.FileUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Join and leave a merchant, customer service, invite friends and change merchant, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen: the merchant list sits below the code form
class MerchantJobsTest {
    /**
     * Taken from TestBackend and shared by every test, so any change to its store stays visible to
     * later tests unless it is undone.
     */
    private val server = TestBackend.server
    /**
     * A getter read on each use; it supplies the context for permissions, intents, the package
     * manager and the content resolver.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every read or edit of the shared store in this class runs under a lock on the store object.
     * A multi-step change, such as reading a value and then replacing it, is therefore one step
     * for any other code that locks the same object.
     */
    private fun <T> store(block: () -> T): T = synchronized(server.store()) { block() }

    /**
     * Looks the logged-in account up again on each call, so edits to its profile or transfer
     * record are seen at once.
     */
    private fun account() = server.store().accountByPhone("13800000000")

    /**
     * The account's current merchant as the server holds it; tests use "0" for no merchant, and
     * restore() puts back "2001".
     */
    private fun supplierId(): String = store { account().getAsJsonObject("profile")["supplier_id"].asString }

    private fun setSupplier(id: String) = store { account().getAsJsonObject("profile").addProperty("supplier_id", id) }

    /**
     * Deep copies let assertions read supplier fields after the lock is released, and keep tests
     * from changing the store through them.
     */
    private fun suppliers(): List<JsonObject> = store {
        server.store().data().getAsJsonArray("suppliers").map { it.asJsonObject.deepCopy() }
    }

    private fun text(root: Activity, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Texts under the newest dialog's decor view; this throws a null-pointer error if no dialog
     * has been shown.
     */
    private fun dialogTexts() = texts(latestDialog()!!.window!!.decorView)

    private fun tapInDialog(text: String) = clickText(latestDialog()!!.window!!.decorView, text)

    /** The showing dialog that holds [text] (Home may put up its own dialogs over a later one). */
    private fun dialogWith(text: String) =
        ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && texts(it.window!!.decorView).contains(text) }

    @Before
    fun login() {
        // Logging in and granting both location permissions happen before any activity is launched
        // in the test.
        TestBackend.storeLogin()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Default city and district; tests that need another city or a location failure overwrite
        // these properties.
        System.setProperty("standin.location.city", "深圳市")
        System.setProperty("standin.location.district", "福田区")
    }

    @After
    fun restore() {
        // Clears all three location properties, including the type property that only some tests
        // set, and puts the account back on merchant 2001, so each test starts joined.
        listOf("standin.location.city", "standin.location.district", "standin.location.type").forEach { System.clearProperty(it) }
        setSupplier("2001")
    }

    private fun openHome(): MainActivity {
        val main = launch(MainActivity::class.java)
        // Waits until the technician's name is filled in, which shows that Home's profile has
        // loaded before callers inspect merchant views.
        idleUntil { text(main, R.id.tv_massagist_name).isNotEmpty() }
        return main
    }

    private fun merchantNames(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_merchant_name)?.text?.toString() }

    private fun openJoin(): Pair<ConsultMerchantHomeActivity, RecyclerView> {
        val join = launch(ConsultMerchantHomeActivity::class.java)
        val list = join.findViewById<RecyclerView>(R.id.rv_consult_merchant)
        // Returns only once both the merchant list and the must-read title have loaded, so callers
        // can act on either without racing the loads.
        idleUntil { merchantNames(list).isNotEmpty() && text(join, R.id.tv_enter_must_read_title).isNotEmpty() }
        return join to list
    }

    @Test
    fun joinAMerchantFromTheListAndHomeShowsIt() {
        // With no merchant, Home shows the enter-merchant entry instead of the cancel-contract
        // one.
        setSupplier("0")
        val main = openHome()
        idleUntil { main.findViewById<View>(R.id.cl_massagist_enter_merchant).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.cl_massagist_enter_merchant).performClick()
        val join = followStart(main, ConsultMerchantHomeActivity::class.java)
        val list = join.findViewById<RecyclerView>(R.id.rv_consult_merchant)
        idleUntil { merchantNames(list).isNotEmpty() }
        // The merchants of the located city (深圳市), in the server's order.
        val nearby = suppliers().filter { it["city_name"].asString == "深圳市" }
        // The item count must equal the number of 深圳市 suppliers, so merchants of other cities are
        // left out of the list.
        assertEquals(nearby.size, list.adapter!!.itemCount)
        val target = nearby[0]
        // The row's first five texts are the name, then the labelled open time, good-review rate,
        // service count and comment count, each built from the matching supplier field.
        assertEquals(listOf(target["supplier_name"].asString, "开店时长：" + target["entry_time_text"].asString,
            "好评率 " + target["high_evaluate_text"].asString, "服务次数 " + target["order_count"].asString,
            "评价 " + target["comment_count"].asString), texts(list.getChildAt(0)).take(5))
        list.getChildAt(0).findViewById<View>(R.id.tv_contact_merchant).performClick()
        // Contacting a merchant starts an activity whose data is a tel: URI holding the supplier's
        // contacts_phone.
        assertEquals("tel:" + target["contacts_phone"].asString, shadowOf(join).nextStartedActivity.dataString)
        list.getChildAt(0).findViewById<View>(R.id.tv_enter_merchant).performClick()
        // Joining from the list asks for confirmation first; the dialog text is the tips string
        // followed directly by the merchant name.
        assertTrue(dialogTexts().contains(join.getString(R.string.enter_merchant_tips_1) + target["supplier_name"].asString))
        tapInDialog(join.getString(R.string.confirm))
        idleUntil { join.isFinishing }
        assertEquals(join.getString(R.string.enter_success), latestToast())
        // Confirming changes the server-side profile, and the toast appears once the page has
        // finished.
        assertEquals(target["supplier_id"].asString, supplierId())
        // Leaving the page tells Home to reload: it shows the merchant now.
        val name = target["supplier_name"].asString.let { if (it.length > 7) it.take(6) + "…" else it }
        // The displayed name is followed by the status_parenthesis string.
        idleUntil { text(main, R.id.tv_massagist_enter_merchant_name) == name + main.getString(R.string.status_parenthesis) }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cl_massagist_cancel_contract_merchant).visibility)
    }

    @Test
    fun joinByTheSixCharacterCode() {
        setSupplier("0")
        val (join, _) = openJoin()
        val target = suppliers().first { it["supplier_id"].asString == "2003" }
        join.findViewById<EditText>(R.id.et_code).setText(target["supplier_code"].asString)
        // Waits for the code to appear one character per cell in rv_code; a code "AB1234" gives
        // the cells A, B, 1, 2, 3, 4.
        idleUntil { texts(join.findViewById(R.id.rv_code)) == target["supplier_code"].asString.map { it.toString() } }
        join.findViewById<View>(R.id.btn_submit).performClick()
        // A valid code joins without a confirmation dialog, unlike joining from the list.
        idleUntil { join.isFinishing }
        assertEquals(join.getString(R.string.submit_succeed), latestToast())
        assertEquals("2003", supplierId())
    }

    @Test
    fun theCodeFieldEnablesSubmitAtSixCharactersAndShowsTheServersRefusal() {
        setSupplier("0")
        val (join, _) = openJoin()
        val code = join.findViewById<EditText>(R.id.et_code)
        val submit = join.findViewById<View>(R.id.btn_submit)
        // Submit stays disabled while the field is empty and while it holds five characters.
        assertFalse(submit.isEnabled)
        code.setText("SZ200")
        assertFalse(submit.isEnabled)
        // At most six characters are taken.
        code.setText("XX99999")
        // Seven typed characters are cut to the first six, and six characters enable submit.
        assertEquals("XX9999", code.text.toString())
        assertTrue(submit.isEnabled)
        submit.performClick()
        // The server refuses the code. Its message shows both in a dialog and in the inline
        // tv_error_tips, and the account keeps supplier "0".
        idleUntil { latestDialog()?.let { texts(it.window!!.decorView).contains("邀请码无效") } == true }
        assertEquals("邀请码无效", text(join, R.id.tv_error_tips))
        assertEquals("0", supplierId())
        tapInDialog(join.getString(R.string.confirm))
        // Editing the code clears the inline error.
        code.setText("XX999")
        // Going back to five characters hides the inline error, and the page stays open.
        assertEquals(View.GONE, join.findViewById<View>(R.id.tv_error_tips).visibility)
        assertFalse(join.isFinishing)
    }

    @Test
    fun joinByTheInvitationCodeDialogAfterItsChecks() {
        setSupplier("0")
        val (join, _) = openJoin()
        join.findViewById<View>(R.id.btn_invitation_code_enter).performClick()
        val dialog = latestDialog()!!
        val submit = dialog.findViewById<View>(R.id.btn_submit)
        // An empty code here gives a toast on submit rather than a disabled button, while four
        // characters do disable the button.
        submit.performClick()
        assertEquals(join.getString(R.string.input_invitation_code_tips), latestToast())
        dialog.findViewById<EditText>(R.id.et_code).setText("SZ20")
        assertFalse(submit.isEnabled)
        dialog.findViewById<EditText>(R.id.et_code).setText("SZ2002")
        idleUntil { texts(dialog.findViewById(R.id.rv_code)) == "SZ2002".map { it.toString() } }
        submit.performClick()
        // The dialog closes as soon as submit is clicked, before the page itself finishes.
        assertFalse(dialog.isShowing)
        idleUntil { join.isFinishing }
        assertEquals(join.getString(R.string.submit_succeed), latestToast())
        assertEquals("2002", supplierId())
    }

    @Test
    fun mustReadSheetAndContactCustomerService() {
        val (join, _) = openJoin()
        // The joining FAQ list is copied from the store under its code, so the page's texts can be
        // compared with it.
        val faq = store { server.store().data().getAsJsonObject("questions_by_code").getAsJsonArray("massage_join_in_shop_faq").deepCopy() }
        // The page shows only the first item's title and the first paragraph of its content; "see
        // all" opens a dialog holding at least the first two titles.
        assertEquals(faq[0].asJsonObject["title"].asString, text(join, R.id.tv_enter_must_read_title))
        assertEquals(faq[0].asJsonObject["content"].asJsonArray[0].asString, text(join, R.id.tv_enter_must_read_content))
        join.findViewById<View>(R.id.tv_see_all).performClick()
        idleUntil { dialogTexts().contains(faq[1].asJsonObject["title"].asString) }
        assertTrue(dialogTexts().contains(faq[0].asJsonObject["title"].asString))
        tapInDialog(join.getString(R.string.i_see))
        // No WeChat here: customer service is the phone number the server gives.
        val wx = store { server.store().data().getAsJsonObject("wx_customer_service") }
        join.findViewById<View>(R.id.btn_contact_customer_service).performClick()
        val dial = shadowOf(join).nextStartedActivity
        // A dial intent, not a call, with a tel: URI of customerTel.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + store { wx["customerTel"].asString }, dial.dataString)
        // Without a phone number it opens the customer-service QR page.
        val tel = store { wx["customerTel"].asString.also { wx.addProperty("customerTel", "") } }
        try {
            val again = launch(ConsultMerchantHomeActivity::class.java)
            idleUntil { text(again, R.id.tv_enter_must_read_title).isNotEmpty() }
            // No view changes to signal that the blanked number has been loaded. A fixed pause,
            // followed by an idleUntil that is always true and so drains the main looper once,
            // comes before the click.
            Thread.sleep(300)
            idleUntil { true }
            again.findViewById<View>(R.id.btn_contact_customer_service).performClick()
            assertEquals(ContactCustomerServiceActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        } finally {
            store { wx.addProperty("customerTel", tel) }
        }
    }

    @Test
    fun theMerchantListLoadsPageByPageAndRetriesAFailedPage() {
        // A city with no suppliers of its own, so the list holds only the eleven copies added
        // below.
        System.setProperty("standin.location.city", "测试市")
        val suppliers = store { server.store().data().getAsJsonArray("suppliers") }
        val added = store {
            (1..11).map { i ->
                suppliers[0].asJsonObject.deepCopy().apply {
                    // Ids run from 991 to 9911, and %02d pads the codes to TS9901 through TS9911.
                    addProperty("supplier_id", "99$i"); addProperty("supplier_code", "TS99%02d".format(i))
                    addProperty("supplier_name", "测试商家$i"); addProperty("city_name", "测试市")
                }.also { suppliers.add(it) }
            }
        }
        try {
            val join = launch(ConsultMerchantHomeActivity::class.java)
            val list = join.findViewById<RecyclerView>(R.id.rv_consult_merchant)
            // The first row being 测试商家1 confirms that only the added copies are listed, in the
            // order they were appended.
            idleUntil { merchantNames(list).firstOrNull() == "测试商家1" }
            // The first page holds ten; a failing second page is reported and can be tried again.
            store { suppliers.add(com.google.gson.JsonNull.INSTANCE) }
            // Scrolling to the last of the ten loaded rows starts the load of the second page.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            try {
                idleUntil { latestToast() != null }
            } finally {
                store { suppliers.remove(com.google.gson.JsonNull.INSTANCE) }
            }
            // A server error (HTTP 500) reaches the user as "system busy".
            assertEquals(join.getString(R.string.system_busy), latestToast())
            assertTrue(merchantNames(list).contains("测试商家10"))
            // Clicking the last laid-out child retries the failed page. Afterwards the adapter
            // holds eleven items: ten from the first page and one from the second.
            list.getChildAt(list.childCount - 1).performClick()
            idleUntil { merchantNames(list).contains("测试商家11") }
            assertEquals(11, (list.adapter as com.zenrinex.massagist.ui.home.adapter.ConsultMerchantHomeAdapter).data.size)
        } finally {
            // Removes the very objects that were added, so the original suppliers stay in place.
            store { added.forEach { suppliers.remove(it) } }
        }
    }

    @Test
    fun locationFailureAndACityWithoutMerchants() {
        // Under this location type value, the page shows the location-failed dialog.
        System.setProperty("standin.location.type", "167")
        val failed = launch(ConsultMerchantHomeActivity::class.java)
        idleUntil { latestDialog() != null }
        assertTrue(dialogTexts().contains(failed.getString(R.string.location_failed_tips)))
        System.clearProperty("standin.location.type")
        // 长沙市 has no suppliers in the store, so the list shows the no_merchant text as its
        // content.
        System.setProperty("standin.location.city", "长沙市")
        val empty = launch(ConsultMerchantHomeActivity::class.java)
        idleUntil { texts(empty.findViewById(R.id.rv_consult_merchant)).contains(empty.getString(R.string.no_merchant)) }
    }

    @Test
    fun cancelTheContractFromHome() {
        // The account starts joined, since restore() and the store hold supplier 2001.
        val main = openHome()
        idleUntil { main.findViewById<View>(R.id.cl_massagist_cancel_contract_merchant).visibility == View.VISIBLE }
        val name = suppliers().first { it["supplier_id"].asString == supplierId() }["supplier_name"].asString
        // Orders in progress keep the technician with the merchant: the server's message is shown.
        main.findViewById<View>(R.id.cl_massagist_cancel_contract_merchant).performClick()
        // The server's cancel tips with {supplier_name} filled in. The dialog is found by this
        // text because Home may show other dialogs above it.
        val tips = store { server.store().data().getAsJsonObject("cancel_contract_tips")["text"].asString }.replace("{supplier_name}", name)
        idleUntil { dialogWith(tips) != null }
        clickText(dialogWith(tips)!!.window!!.decorView, "确认解约")
        idleUntil { dialogWith("您有进行中的订单，暂不能解约") != null }
        clickText(dialogWith("您有进行中的订单，暂不能解约")!!.window!!.decorView, main.getString(R.string.confirm))
        // After the refusal, the account still has a merchant.
        assertNotEquals("0", supplierId())
        // With those orders set aside, the contract ends and Home offers to join a merchant again.
        val busy = store {
            // Moves this account's orders in status 2, 3 or 4 to massage_id "busy", which lets the
            // cancellation go through. The moved orders are kept so that finally can give them
            // back the account's massage_id.
            server.store().data().getAsJsonArray("orders").map { it.asJsonObject }
                .filter { it["massage_id"].asString == account().getAsJsonObject("profile")["massage_id"].asString && it["order_status"].asString in listOf("2", "3", "4") }
                .onEach { it.addProperty("massage_id", "busy") }
        }
        try {
            main.findViewById<View>(R.id.cl_massagist_cancel_contract_merchant).performClick()
            clickText(dialogWith(tips)!!.window!!.decorView, "确认解约")
            // A successful cancel sets the supplier to "0", and Home then offers the
            // enter-merchant entry again.
            idleUntil { latestToast() == main.getString(R.string.cancel_contract_success) }
            assertEquals("0", supplierId())
            idleUntil { main.findViewById<View>(R.id.cl_massagist_enter_merchant).visibility == View.VISIBLE }
        } finally {
            store { busy.forEach { it.addProperty("massage_id", account().getAsJsonObject("profile")["massage_id"].asString) } }
        }
    }

    @Test
    fun customerServiceQrIsDownloadedSentAndSaved() {
        val page = launch(ContactCustomerServiceActivity::class.java)
        val qr = File(FileUtils.getDefaultCacheFile(), "qr_customer_service.png")
        // The page stores the downloaded QR in the default cache folder as
        // qr_customer_service.png; the wait ends once that file is non-empty.
        idleUntil { qr.length() > 0 }
        val url = store { server.store().data().getAsJsonObject("customer_service")["file_path"].asString }
        // The server's file_path ends in the same file name.
        assertTrue(url.endsWith(qr.name))
        // Resets toasts so that the null check below concerns only the send click.
        ShadowToast.reset()
        page.findViewById<View>(R.id.btn_send_to_wechat).performClick()
        assertNull(latestToast())
        page.findViewById<View>(R.id.btn_save_to_album).performClick()
        assertEquals(page.getString(R.string.save_succeed), latestToast())
        // Saving inserts into the external images collection of MediaStore, with the display name
        // equal to the cached file's name; the last insert is checked.
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals(qr.name, saved.contentValues.getAsString(android.provider.MediaStore.Images.Media.DISPLAY_NAME))
        page.findViewById<View>(R.id.iv_back).performClick()
        // The back button finishes the page.
        assertTrue(page.isFinishing)
    }

    @Test
    fun customerServiceQrThatCannotBeDownloadedCannotBeSentOrSaved() {
        val cs = store { server.store().data().getAsJsonObject("customer_service") }
        // Points file_path at qr_missing.jpg, which the test expects to fail to download. The
        // original path is read and replaced in one locked step, then restored in finally.
        val url = store { cs["file_path"].asString.also { cs.addProperty("file_path", it.replace("qr_customer_service.png", "qr_missing.jpg")) } }
        try {
            val page = launch(ContactCustomerServiceActivity::class.java)
            // Nothing visible marks the failed download, so a fixed pause is followed by one drain
            // of the main looper.
            Thread.sleep(500)
            idleUntil { true }
            page.findViewById<View>(R.id.btn_send_to_wechat).performClick()
            // Without a downloaded QR, both sending and saving report failure with their own
            // toasts.
            assertEquals(page.getString(R.string.send_failed), latestToast())
            page.findViewById<View>(R.id.btn_save_to_album).performClick()
            assertEquals(page.getString(R.string.save_failure), latestToast())
        } finally {
            store { cs.addProperty("file_path", url) }
        }
    }

    @Test
    fun inviteFriendsShowsRulesAndPosterSharesAndOpensTheStore() {
        // Installs an app-store package, so the download link can target it by package name.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.android.qqdownloader" })
        val invite = launch(InviteFriendsActivity::class.java)
        // The first rule text includes the worked commission example: a 300 yuan purchase gives 36
        // yuan.
        assertTrue(text(invite, R.id.tv_invite_friends_1).contains("举例：好友消费300元，你的佣金是36元。"))
        assertTrue(text(invite, R.id.tv_invite_friends_4).isNotBlank())
        // The poster has the art's size (900x1200 px at xxhdpi: 300x400 here), its colour, and the QR code's black on it.
        val poster = (invite.findViewById<ImageView>(R.id.iv_share_poster).drawable as BitmapDrawable).bitmap
        // At 300x400 here, every pixel scan below stays inside the bitmap.
        assertEquals(300 to 400, poster.width to poster.height)
        // A pixel near the bottom-left corner must have the poster's fill colour, with full alpha.
        assertEquals(0xFFFDE3C8.toInt(), poster.getPixel(5, 395))
        // Scans every pixel for pure black, which the QR code drawn on the poster supplies.
        assertTrue((0 until 400).any { y -> (0 until 300).any { x -> poster.getPixel(x, y) == Color.BLACK } })
        invite.findViewById<View>(R.id.ll_wx).performClick()
        invite.findViewById<View>(R.id.ll_pyq).performClick()
        // Neither share button puts up a dialog.
        assertNull(latestDialog())
        invite.findViewById<View>(R.id.tv_download_app).performClick()
        val market = shadowOf(invite).nextStartedActivity
        // The download link opens the market URI for the app's id and is aimed at the installed
        // store package.
        assertEquals("market://details?id=com.bradano.thirtymin", market.dataString)
        assertEquals("com.tencent.android.qqdownloader", market.`package`)
    }

    private fun openChangeMerchant(id: String?): ChangeMerchantActivity {
        val intent = Intent(app, ChangeMerchantActivity::class.java)
        // The "data" bundle with its "id" is only added for a non-null id; the tests pass "" for a
        // new application and "4" for an existing one.
        if (id != null) intent.putExtra("data", Bundle().apply { putString("id", id) })
        val page = launch(ChangeMerchantActivity::class.java, intent)
        val questions = page.findViewById<RecyclerView>(R.id.rv_use_problem)
        // Returns once the use-problem questions have loaded.
        idleUntil { texts(questions).isNotEmpty() }
        return page
    }

    @Test
    fun applyForAnotherMerchantThenRevokeIt() {
        // Removes any pending transfer, so the page opens in its apply state with the code form
        // showing.
        store { account().remove("transfer") }
        val apply = openChangeMerchant("")
        val question = store { server.store().data().getAsJsonObject("questions_by_code").getAsJsonArray("transfer_supplier")[0].asJsonObject["title"].asString }
        assertTrue(texts(apply.findViewById(R.id.rv_use_problem)).contains(question))
        assertEquals(View.VISIBLE, apply.findViewById<View>(R.id.cl_change_new_merchant_view).visibility)
        apply.findViewById<EditText>(R.id.et_merchant_invitation_code).setText("SZ2002")
        apply.findViewById<View>(R.id.tv_submit).performClick()
        // Submitting a code first asks for confirmation with change_merchant_tips_text.
        assertTrue(dialogTexts().contains(apply.getString(R.string.change_merchant_tips_text)))
        tapInDialog(apply.getString(R.string.confirm))
        idleUntil { apply.isFinishing }
        assertEquals(apply.getString(R.string.submit_succeed), latestToast())
        val transfer = store { account().getAsJsonObject("transfer").deepCopy() }
        // The transfer record names 2002, the merchant whose code was entered.
        assertEquals("2002", transfer["to_supplier_id"].asString)

        // Reopened with id "4", the page shows the new merchant's name and hides the code form.
        val applied = openChangeMerchant("4")
        idleUntil { text(applied, R.id.tv_new_merchant_name).isNotEmpty() }
        assertEquals(transfer["to_supplier_name"].asString, text(applied, R.id.tv_new_merchant_name))
        assertEquals(View.GONE, applied.findViewById<View>(R.id.cl_change_new_merchant_view).visibility)
        applied.findViewById<View>(R.id.tv_revocation_change).performClick()
        tapInDialog(applied.getString(R.string.confirm))
        idleUntil { applied.isFinishing }
        assertEquals(applied.getString(R.string.revocation_change_succeed), latestToast())
        // Revoking deletes the transfer record from the account.
        assertFalse(store { account().has("transfer") })
    }

    @Test
    fun changeMerchantChecksTheCodeAndShowsTheServersRefusal() {
        store { account().remove("transfer") }
        val page = openChangeMerchant("")
        page.findViewById<View>(R.id.tv_submit).performClick()
        // An empty code gives a toast and no dialog.
        assertEquals(page.getString(R.string.invitation_code_tips), latestToast())
        assertNull(latestDialog())
        page.findViewById<EditText>(R.id.et_merchant_invitation_code).setText("XX9999")
        page.findViewById<View>(R.id.tv_submit).performClick()
        // With a code, the confirmation dialog comes first, and the server's refusal appears only
        // after confirming; the page stays open and no transfer is recorded.
        tapInDialog(page.getString(R.string.confirm))
        idleUntil { latestDialog()?.let { texts(it.window!!.decorView).contains("邀请码无效") } == true }
        assertFalse(page.isFinishing)
        assertFalse(store { account().has("transfer") })
    }
}
