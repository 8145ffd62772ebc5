/*
 * Drives the merchant-info, service-item list and service-detail screens under Robolectric, then
 * checks the shown text, started intents, dialogs and toasts against the JSON store of
 * TestBackend.server. Each test launches a screen and waits with idleUntil until its asynchronous
 * load has filled a view. It then reads the expected values from the store through small helpers
 * that lock it. Tests that change the store (the account's supplier_id, its goods array) put it
 * back afterwards. The @Before step resets supplier_id to 2001, so a test that set it to "0" does
 * not carry over into the next.
 */
package com.zenrinex.massagist.ui.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.zenrinex.massagist.ui.mine.activity.ServiceDetailActivity
import com.zenrinex.massagist.ui.mine.activity.ServiceProjectActivity
import com.zenrinex.massagist.ui.mine.activity.ShopInfoActivity
import com.zenrinex.massagist.ui.previewimage.activity.PreviewImageActivity
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean
import com.zenrinex.massagist.widget.MultipleStatusView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Merchant info, service items and a service item's detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class MerchantServiceJobsTest {
    private val server = TestBackend.server

    /**
     * Runs the block while holding the store object's monitor, so reads and edits here do not
     * interleave with other code that synchronizes on the same object; account and supplier take
     * no lock themselves and are meant to be called inside it.
     */
    private fun <T> store(block: () -> T): T = synchronized(server.store()) { block() }

    /**
     * Looks up the account whose profile and goods these tests read and edit.
     */
    private fun account() = server.store().accountByPhone("13800000000")

    /**
     * Scans the store's suppliers array for the entry with this id; first throws if none matches.
     */
    private fun supplier(id: String) = server.store().data().getAsJsonArray("suppliers")
        .map { it.asJsonObject }.first { it["supplier_id"].asString == id }

    /**
     * Deep-copies each item, so the snapshot keeps its values after a screen or the test changes
     * the server's goods array.
     */
    private fun goods(): List<JsonObject> = store { account().getAsJsonArray("goods").map { it.asJsonObject.deepCopy() } }

    /**
     * The screens take the merchant from this profile field; "0" is what the error-page test uses
     * for an account without a merchant.
     */
    private fun setSupplier(id: String) = store { account().getAsJsonObject("profile").addProperty("supplier_id", id) }

    private fun text(root: android.app.Activity, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Compared with MultipleStatusView's STATUS_ constants to tell the error page from a loaded
     * one.
     */
    private fun status(root: android.app.Activity) = root.findViewById<MultipleStatusView>(R.id.multiple_status_view).viewStatus

    @Before
    fun login() {
        TestBackend.storeLogin()
        // Reset before every test, because the no-merchant test sets it to "0".
        setSupplier("2001")
    }

    @Test
    fun merchantInfoShowsTheMerchantDialsAndPreviewsTheLicence() {
        val shop = launch(ShopInfoActivity::class.java)
        // The name is filled only once the request returns, so waiting on it gates every later
        // read.
        idleUntil { text(shop, R.id.tv_shop_name).isNotEmpty() }
        // Copied under the lock so the expected values cannot shift while the assertions read
        // them.
        val s = store { supplier("2001").deepCopy() }
        assertEquals(s["supplier_name"].asString, text(shop, R.id.tv_shop_name))
        assertEquals(s["active_state_name"].asString, text(shop, R.id.tv_shop_status))
        assertEquals(s["contacts_name"].asString, text(shop, R.id.tv_shop_contacts))
        assertEquals(s["contacts_phone"].asString, text(shop, R.id.tv_shop_contacts_phone))
        // The intro arrives as HTML and is shown as its plain text.
        assertEquals("福田康体养生馆，专注上门推拿服务。", text(shop, R.id.tv_shop_introduce).trim())
        shop.findViewById<View>(R.id.ll_shop_contacts_phone).performClick()
        // nextStartedActivity also removes the intent from the recorded queue, so later checks see
        // only newer starts.
        val dial = shadowOf(shop).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + s["contacts_phone"].asString, dial.dataString)
        shop.findViewById<View>(R.id.riv_shop_business_license).performClick()
        val preview = followStart(shop, PreviewImageActivity::class.java)
        // The preview screen gets its list under preview_image_data inside the "data" bundle; one
        // licence URL gives a one-item list.
        val images = preview.intent.getBundleExtra("data")!!.getParcelableArrayList<PreviewImageBean>("preview_image_data")
        assertEquals(listOf(PreviewImageBean(s["license"].asString)), images)
    }

    @Test
    fun merchantInfoWithoutMerchantShowsTheErrorPageAndTheServersMessage() {
        setSupplier("0")
        val shop = launch(ShopInfoActivity::class.java)
        // With supplier_id "0" the load ends on the error page and the server's refusal comes as a
        // toast.
        idleUntil { status(shop) == MultipleStatusView.STATUS_ERROR }
        assertEquals("您还未入驻商家", latestToast())
        // Retry asks again: with a merchant now, the page fills.
        setSupplier("2001")
        // Tapping the error page's data_error text reloads; supplier_id is back to 2001 by then,
        // so the second request fills the page.
        clickText(shop.findViewById(R.id.multiple_status_view), shop.getString(R.string.data_error))
        idleUntil { text(shop, R.id.tv_shop_name).isNotEmpty() }
    }

    private fun openServiceItems(): Pair<ServiceProjectActivity, RecyclerView> {
        val items = launch(ServiceProjectActivity::class.java)
        val list = items.findViewById<RecyclerView>(R.id.rv_service_project)
        // Waits for both adapter items and laid-out children, because callers reach rows through
        // getChildAt, which returns nothing until layout.
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
        return items to list
    }

    @Test
    fun serviceItemsListDeleteAfterConfirmAndContactTheMerchant() {
        val before = goods()
        val (items, list) = openServiceItems()
        // One row per goods entry on the server.
        assertEquals(before.size, list.adapter!!.itemCount)
        val first = texts(list.getChildAt(0))
        // A row's texts in view order: name, price label, price line, duration label, duration;
        // for a price of 88 the price line is "￥88 / " followed by the person_time string.
        assertEquals(listOf(before[0]["goods_name"].asString, "价格：", "￥" + before[0]["price"].asString + " / " +
                items.getString(R.string.person_time), "时长：", before[0]["service_time"].asString + items.getString(R.string.minutes)), first)
        // Contact the merchant dials the merchant's phone.
        items.findViewById<View>(R.id.ll_contact_merchant).performClick()
        assertEquals("tel:" + store { supplier("2001")["contacts_phone"].asString }, shadowOf(items).nextStartedActivity.dataString)
        // Delete: cancelling keeps the item, confirming removes it on the server and in the list.
        list.getChildAt(0).findViewById<View>(R.id.iv_delete_icon).performClick()
        // Cancel comes first, so the unchanged server count on the next line shows that no delete
        // was sent.
        clickText(latestDialog()!!.window!!.decorView, items.getString(R.string.cancel))
        assertEquals(before.size, goods().size)
        list.getChildAt(0).findViewById<View>(R.id.iv_delete_icon).performClick()
        clickText(latestDialog()!!.window!!.decorView, items.getString(R.string.confirm))
        // The adapter shrinks by one only after the server accepts the delete.
        idleUntil { list.adapter!!.itemCount == before.size - 1 }
        assertEquals(items.getString(R.string.delete_succeed), latestToast())
        // The first row showed the first goods entry, so deleting it must leave the rest in their
        // order.
        assertEquals(before.drop(1).map { it["goods_id"] }, goods().map { it["goods_id"] })
        // Puts the deleted item back, at the end of the array, for the tests that follow.
        store { account().getAsJsonArray("goods").add(before[0]) }
    }

    @Test
    fun deletingAnItemTheServerNoLongerHasShowsItsMessageAndKeepsTheRow() {
        val (items, list) = openServiceItems()
        val count = list.adapter!!.itemCount
        // Removes the item on the server only, so the list still shows a row the server no longer
        // has; JsonArray.remove returns it for the restore in finally.
        val removed = store { account().getAsJsonArray("goods").remove(0) }
        try {
            list.getChildAt(0).findViewById<View>(R.id.iv_delete_icon).performClick()
            clickText(latestDialog()!!.window!!.decorView, items.getString(R.string.confirm))
            // The server's refusal text arrives in a dialog rather than a toast.
            idleUntil { latestDialog()?.let { texts(it.window!!.decorView).contains("服务项目不存在") } == true }
            // A refused delete leaves the row count unchanged.
            assertEquals(count, list.adapter!!.itemCount)
        } finally {
            store { account().getAsJsonArray("goods").add(removed) }
        }
    }

    @Test
    fun serviceItemOpensItsDetailWithTagLists() {
        val (items, list) = openServiceItems()
        // The first row shows the first goods entry, so its fields are the expected detail.
        val g = goods()[0]
        list.getChildAt(0).performClick()
        val detail = followStart(items, ServiceDetailActivity::class.java)
        idleUntil { text(detail, R.id.tv_service_name).isNotEmpty() }
        assertEquals(g["goods_name"].asString, text(detail, R.id.tv_service_name))
        assertEquals(g["service_time"].asString + detail.getString(R.string.minutes), text(detail, R.id.tv_service_time))
        assertEquals(g["service_process"].asString, text(detail, R.id.tv_service_process))
        // Collects the tag texts shown by one of the four tag RecyclerViews.
        fun tags(id: Int) = texts(detail.findViewById<RecyclerView>(id))
        // Waits until the tools tag list has children before reading all four lists.
        idleUntil { tags(R.id.rv_service_tools).isNotEmpty() }
        assertEquals(g["service_efficacy"].asJsonArray.map { it.asString }, tags(R.id.rv_service_efficacy))
        assertEquals(g["service_tool"].asJsonArray.map { it.asString }, tags(R.id.rv_service_tools))
        assertEquals(g["apply_group"].asJsonArray.map { it.asString }, tags(R.id.rv_suitable_candidate))
        assertEquals(g["unfavorable_group"].asJsonArray.map { it.asString }, tags(R.id.rv_not_suitable_candidate))
    }

    @Test
    fun serviceDetailWithoutAnIdShowsTheErrorTipsAndAsksNothing() {
        // The id is a blank string, which the screen treats as no id.
        val detail = launch(ServiceDetailActivity::class.java,
            Intent(org.robolectric.RuntimeEnvironment.getApplication(), ServiceDetailActivity::class.java)
                .putExtra("data", Bundle().apply { putString("id", " ") }))
        // Instead of loading, the screen shows its data_error tip in a dialog.
        assertTrue(texts(latestDialog()!!.window!!.decorView).contains(detail.getString(R.string.data_error)))
        assertEquals("", text(detail, R.id.tv_service_name))
        // No screen was started from the detail.
        assertNull(shadowOf(detail).peekNextStartedActivity())
    }
}
