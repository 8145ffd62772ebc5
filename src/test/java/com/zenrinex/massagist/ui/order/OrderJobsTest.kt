/*
 * Drives the Order tab of MainActivity and the OrderDetailsActivity screen under Robolectric
 * against TestBackend.server, checking what each screen shows against the JSON store that backend
 * serves. The helpers read the store under a lock on server.store(). They work out the expected
 * order numbers per tab from the store's order_status table, and they find rows by scrolling a
 * RecyclerView until the row's view holder exists. Every test starts with openOrderTab, which logs
 * in and closes the Home tab's dialogs, so later dialog and toast checks see only what the Order
 * screens produce. Some tests set system properties that change the location and face-check
 * answers, and clearSettings removes them after each test.
 */
package com.zenrinex.massagist.ui.order

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.ui.order.activity.OrderDetailsActivity
import com.zenrinex.massagist.ui.order.fragment.OrderChildFragment
import com.zenrinex.massagist.utils.SwipeRefreshLayoutUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The Order tab of the main screen and the order detail screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    /**
     * The backend whose JSON store the helpers read, and which some tests edit in place to set up
     * a case.
     */
    private val server = TestBackend.server

    /**
     * Runs after every test, pass or fail, so a property set during one test cannot change the
     * location or face-check answers of the next.
     */
    @After
    fun clearSettings() {
        System.clearProperty("standin.location.type")
        System.clearProperty("standin.face.code")
    }

    // ------------------------------------------------------------------ helpers

    private fun <T> store(block: (JsonObject) -> T): T = synchronized(server.store()) { block(server.store().data()) }

    /** The seeded technician's orders in the store, newest first as the stand-in lists them. */
    private fun orders(): List<JsonObject> = store { data ->
        data.getAsJsonArray("orders").map { it.asJsonObject.deepCopy() }.filter { it["massage_id"].asString == "1001" }
    }

    /**
     * first throws NoSuchElementException when the technician has no order with that id, so a bad
     * id fails the test instead of giving null.
     */
    private fun order(id: String) = orders().first { it["order_id"].asString == id }

    /**
     * The order's status code is the key into the store's order_status table, and that entry's tab
     * field holds the tab index as a string.
     */
    private fun tabOf(order: JsonObject): String =
        store { it.getAsJsonObject("order_status").getAsJsonObject(order["order_status"].asString)["tab"].asString }

    /**
     * Tab 0 keeps every order and any other tab keeps those whose status maps to it, all in store
     * order; for example, sns(2) keeps the orders whose status entry has tab "2".
     */
    private fun sns(tab: Int) = orders().filter { tab == 0 || tabOf(it) == tab.toString() }.map { it["order_sn"].asString }

    /** Logs in, opens the main screen and taps the Order tab of the bottom bar. */
    private fun openOrderTab(): MainActivity {
        TestBackend.storeLogin()
        val main = launch(MainActivity::class.java)
        // The Home tab loads first and may put up its own dialogs: let them come and close them, so that
        // the dialogs these tests read are the Order tab's.
        idleUntil { main.findViewById<TextView>(R.id.tv_massagist_name).text.isNotEmpty() }
        // Three rounds of 700 ms each give late dialogs time to appear, where a single pass could
        // miss a dialog shown after the first dismissal.
        repeat(3) {
            settle(700)
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
        }
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar).selectedItemId = R.id.massagist_bottom_bar_order
        // Waiting for rows on page 0 means the first list request has been answered before any
        // test reads the list.
        idleUntil { rows(page(main, 0)).isNotEmpty() }
        return main
    }

    /**
     * ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which by default
     * is the position, so "f0" is the all page; the cast fails if that page has not been created
     * yet.
     */
    private fun page(main: MainActivity, index: Int) =
        main.supportFragmentManager.findFragmentByTag("f$index") as OrderChildFragment

    private fun list(page: OrderChildFragment) = page.requireView().findViewById<RecyclerView>(R.id.rv_order)

    /**
     * Null order numbers become empty strings, so the result compares directly with sns().
     */
    private fun rows(page: OrderChildFragment) = page.getOrderAdapter().data.map { it.order_sn.orEmpty() }

    /** Scrolls [rv] to [position] and returns that row's view. */
    private fun row(rv: RecyclerView, position: Int): View {
        rv.scrollToPosition(position)
        // Scrolling alone does not lay the row out, and waiting for its view holder makes sure the
        // returned view is bound to that position.
        idleUntil { rv.findViewHolderForAdapterPosition(position) != null }
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The order must already be loaded on that page, because an absent id makes indexOfFirst
     * return -1 as the position.
     */
    private fun rowOf(page: OrderChildFragment, orderId: String): View =
        row(list(page), page.getOrderAdapter().data.indexOfFirst { it.order_id == orderId })

    /**
     * Waits for the pager to reach the page, so that page(main, index) finds the fragment
     * afterwards.
     */
    private fun tapTitle(main: MainActivity, index: Int) {
        row(main.findViewById(R.id.rv_order_title), index).performClick()
        idleUntil { main.findViewById<ViewPager2>(R.id.view_pager).currentItem == index }
    }

    /**
     * Gives an empty list when no dialog has been shown.
     */
    private fun dialogTexts() = latestDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    private fun tapInDialog(text: String) {
        clickText(latestDialog()!!.window!!.decorView, text)
        // Draining the main looper runs the work the click posted before the caller checks the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /** Opens the detail of [orderId] by tapping its row on the "all" page. */
    private fun openDetails(main: MainActivity, orderId: String): OrderDetailsActivity {
        rowOf(page(main, 0), orderId).performClick()
        val details = followStart(main, OrderDetailsActivity::class.java)
        // Waits until the detail shows this order's number, so callers read a screen that has
        // finished loading.
        idleUntil { details.findViewById<TextView>(R.id.tv_order_number).text.contains(order(orderId)["order_sn"].asString) }
        return details
    }

    /** Lets the looper and the background threads run for [ms]. */
    private fun settle(ms: Long) {
        // The deadline is wall-clock time, and the condition only becomes true as time passes, so
        // idleUntil keeps running work for ms milliseconds.
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    private fun visible(activity: android.app.Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    // ------------------------------------------------------------------ 1. tabs

    @Test
    fun orderTabsSwitchPageAndShowThatStatusesOrders() {
        val main = openOrderTab()
        val titles = main.findViewById<RecyclerView>(R.id.rv_order_title)
        assertEquals(listOf("全部", "待接单", "进行中", "待评价", "已完成", "已取消"), texts(titles))
        // Visits each tab, then goes back to 0 and visits 3 again, so switching to a page that is
        // already loaded is covered as well.
        for (index in listOf(1, 2, 3, 4, 5, 0, 3)) {
            tapTitle(main, index)
            // A page shows the first ten orders of its tab, the size of one loaded page.
            idleUntil { rows(page(main, index)) == sns(index).take(10) }
            val red = ContextCompat.getColor(main, R.color.red_FA5656)
            // Only the selected title may be red; for index 3 the expected pattern is false,
            // false, false, true, false, false.
            val colors = (0..5).map { row(titles, it).findViewById<TextView>(R.id.tv_title).currentTextColor }
            assertEquals((0..5).map { it == index }, colors.map { it == red })
        }
        // Home's "orders to check in" bar opens the Order tab on "all".
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)
        bar.selectedItemId = R.id.massagist_bottom_bar_home
        idleUntil { visible(main, R.id.cl_need_sign_in_view) }
        // Tapping the check-in bar must both select the Order item in the bottom bar and move the
        // pager to page 0.
        main.findViewById<View>(R.id.cl_need_sign_in_view).performClick()
        idleUntil { main.findViewById<ViewPager2>(R.id.view_pager).currentItem == 0 }
        assertEquals(R.id.massagist_bottom_bar_order, bar.selectedItemId)
    }

    // ------------------------------------------------------------------ 2. lists

    @Test
    fun orderListPagesRefreshesAndDeletesWithConfirm() {
        val main = openOrderTab()
        val all = page(main, 0)
        // First page: ten rows; scrolling to the end loads the next page.
        assertEquals(sns(0).take(10), rows(all))
        // Scrolling to the last loaded row triggers the load of the next page.
        row(list(all), list(all).adapter!!.itemCount - 1)
        idleUntil { rows(all).size > 10 }
        assertEquals(sns(0), rows(all))
        // Pull to refresh starts again from the first page, and the spinner stops.
        row(list(all), 0)
        pullDown(all)
        // Going back to one page of ten rows shows that the refresh replaced the list rather than
        // adding to it.
        idleUntil { rows(all).size == 10 }
        val spinner = all.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        idleUntil { !spinner.isRefreshing }
        // A spinner shown and hidden at once, before the show has run, stays off.
        SwipeRefreshLayoutUtils.showSwipeRefreshLayout(spinner)
        SwipeRefreshLayoutUtils.hideSwipeRefreshLayout(spinner)
        // Idling runs whatever both calls posted, and the spinner must end up off because the hide
        // came last.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(spinner.isRefreshing)
        // Delete a finished order: confirm, the row goes and the store no longer has it.
        tapTitle(main, 4)
        val finished = page(main, 4)
        idleUntil { rows(finished).isNotEmpty() }
        // The id is kept before deleting, so both the store and the adapter can be checked
        // afterwards.
        val first = finished.getOrderAdapter().data[0].order_id!!
        row(list(finished), 0).findViewById<View>(R.id.iv_delete_icon).performClick()
        assertTrue(dialogTexts().contains("确定删除吗？"))
        tapInDialog("确定")
        idleUntil { latestToast() == "删除成功" }
        // Checking the store shows that the delete reached the backend and did not only change the
        // list.
        assertFalse(orders().any { it["order_id"].asString == first })
        assertFalse(finished.getOrderAdapter().data.any { it.order_id == first })
    }

    /**
     * Pulls [page]'s list down until the spinner starts. The spinner's animation, whose end calls the
     * layout's listener, only runs when drawn, which Robolectric doesn't do: the listener is called as
     * the animation's end would.
     */
    private fun pullDown(page: OrderChildFragment) {
        val layout = page.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        val t = SystemClock.uptimeMillis()
        // The touch goes down at y 20, then thirty moves of 30 px, 10 ms apart, reach y 920; that
        // is 900 px of drag, and the assert that follows checks that a refresh started.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 20f, 0))
        for (step in 1..30) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, 100f, 20f + step * 30, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 100f, 920f, 0))
        assertTrue(layout.isRefreshing)
        // mListener is private in SwipeRefreshLayout, so it is read by reflection because the
        // layout has no getter for it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun rowsShowCheckInDeleteAndPlatformByOrderStateAndEmptyPageSaysSo() {
        val main = openOrderTab()
        val all = page(main, 0)
        // Compares every loaded row of the all page with the store, and passing the order number
        // as the message names the row that fails.
        for (index in all.getOrderAdapter().data.indices) {
            val item = all.getOrderAdapter().data[index]
            val stored = order(item.order_id!!)
            val status = store { it.getAsJsonObject("order_status").getAsJsonObject(stored["order_status"].asString) }
            val view = row(list(all), index)
            fun shown(id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE
            val arrived = stored["arrive_time"].asString.isNotEmpty()
            // The check-in button shows only when the status allows check-in and arrive_time is
            // empty, while the arrived label shows whenever arrive_time is set, whatever the
            // status.
            assertEquals(item.order_sn, status["showSignIn"].asString == "1" && !arrived, shown(R.id.tv_sign_in))
            assertEquals(item.order_sn, arrived, shown(R.id.tv_already_sign_in))
            assertEquals(item.order_sn, status["can_del"].asString == "1", shown(R.id.iv_delete_icon))
            // Platform "1" and platform "3" each show their own tag, and any other value shows
            // neither.
            assertEquals(stored["platform"].asString == "1", shown(R.id.iv_33_tag))
            assertEquals(stored["platform"].asString == "3", shown(R.id.iv_adw_tag))
        }
        // Deleting every cancelled order leaves that page with the empty view.
        tapTitle(main, 5)
        val cancelled = page(main, 5)
        idleUntil { rows(cancelled).isNotEmpty() }
        // Deletes one row at a time and waits for the count to drop, so each confirm acts on the
        // current first row; the loop ends when the page is empty.
        while (cancelled.getOrderAdapter().data.isNotEmpty()) {
            val count = cancelled.getOrderAdapter().data.size
            row(list(cancelled), 0).findViewById<View>(R.id.iv_delete_icon).performClick()
            tapInDialog("确定")
            idleUntil { cancelled.getOrderAdapter().data.size < count }
        }
        // Pulling the empty page down shows the "no orders" view.
        pullDown(cancelled)
        idleUntil { texts(list(cancelled)).contains("暂无订单") }
    }

    // ------------------------------------------------------------------ 3. check-in

    @Test
    fun checkInForAnOrderSendsItsIdAndTheListShowsItCheckedIn() {
        val main = openOrderTab()
        tapTitle(main, 2)
        val underway = page(main, 2)
        idleUntil { rows(underway).isNotEmpty() }
        // Picks an underway order that still awaits check-in, meaning its status allows it and no
        // arrival time is set; first throws if the seeded orders have none.
        val item = underway.getOrderAdapter().data.first { it.showSignIn == "1" && it.arrive_time.isNullOrEmpty() }
        rowOf(underway, item.order_id!!).findViewById<View>(R.id.tv_sign_in).performClick()
        idleUntil { latestToast() == "签到成功" }
        // The store check shows the backend recorded the arrival time, and the list row is then
        // waited for instead of being read at once.
        assertTrue(order(item.order_id!!)["arrive_time"].asString.isNotEmpty())
        idleUntil { underway.getOrderAdapter().data.first { it.order_id == item.order_id }.arrive_time!!.isNotEmpty() }
        // The row is looked up again, since the reload may have bound it to a different view.
        val view = rowOf(underway, item.order_id!!)
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_sign_in).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.tv_already_sign_in).visibility)
    }

    @Test
    fun checkInAsksForPermissionsAndStopsOnALostFixOrACancelledFaceCheck() {
        val main = openOrderTab()
        tapTitle(main, 2)
        val underway = page(main, 2)
        idleUntil { rows(underway).isNotEmpty() }
        val item = underway.getOrderAdapter().data.first { it.showSignIn == "1" && it.arrive_time.isNullOrEmpty() }
        val signIn = { rowOf(underway, item.order_id!!).findViewById<View>(R.id.tv_sign_in).performClick() }
        // Without the permissions the explanation comes first. (Robolectric's package manager
        // counts every requested permission of the app as granted: here the app requests none.)
        val info = shadowOf(main.packageManager).getInternalMutablePackageInfo(main.packageName)
        val requested = info.requestedPermissions
        info.requestedPermissions = arrayOf()
        // The reset makes latestDialog return the permission dialog and not one left over from
        // opening the tab.
        ShadowDialog.reset()
        signIn()
        assertTrue(dialogTexts().toString(), dialogTexts().contains(main.getString(R.string.sign_in_permission_title)))
        latestDialog()!!.dismiss()
        info.requestedPermissions = requested
        // No usable fix: the failure dialog, nothing sent.
        System.setProperty("standin.location.type", "62")
        signIn()
        idleUntil { dialogTexts().contains("刷新位置失败，请稍后重试") }
        latestDialog()!!.dismiss()
        // A face check the user backs out of (1003) shows nothing and leaves the order as it was.
        System.clearProperty("standin.location.type")
        System.setProperty("standin.face.code", "1003")
        // Resetting both shadows lets the final asserts see only what this last check-in produces.
        ShadowDialog.reset()
        ShadowToast.reset()
        signIn()
        // ZIMFacade posts its answer to the main looper, so two seconds give it, and any request
        // it would start, time to run before the test asserts that nothing happened.
        settle(2000)
        // An empty arrive_time in the store shows that no check-in was sent.
        assertEquals("", order(item.order_id!!)["arrive_time"].asString)
        assertEquals(null, latestToast())
    }

    // ------------------------------------------------------------------ 4. detail, accept, depart

    @Test
    fun acceptThenDepartFromTheDetailAndTheListFollows() {
        val main = openOrderTab()
        // Takes the first order with status "1", which the detail must show as awaiting
        // acceptance, with the accept button and without the depart button.
        val id = orders().first { it["order_status"].asString == "1" }["order_id"].asString
        val details = openDetails(main, id)
        assertEquals("待接单", details.findViewById<TextView>(R.id.tv_order_status).text.toString())
        assertTrue(visible(details, R.id.tv_order_receiving))
        assertFalse(visible(details, R.id.tv_start_off))
        details.findViewById<View>(R.id.tv_order_receiving).performClick()
        tapInDialog("确定")
        idleUntil { latestToast() == "接单成功" && !visible(details, R.id.tv_order_receiving) }
        // The store asserts show that accepting moves the status from "1" to "2" and departing
        // moves it from "2" to "3".
        assertEquals("2", order(id)["order_status"].asString)
        assertEquals("已接单", details.findViewById<TextView>(R.id.tv_order_status).text.toString())
        assertTrue(visible(details, R.id.tv_start_off))
        details.findViewById<View>(R.id.tv_start_off).performClick()
        tapInDialog("确定")
        idleUntil { latestToast() == "已出发" && !visible(details, R.id.tv_start_off) }
        assertEquals("3", order(id)["order_status"].asString)
        assertEquals("已出发", details.findViewById<TextView>(R.id.tv_order_status).text.toString())
        // The list behind the detail reloaded with the new status.
        val all = page(main, 0)
        // The all page behind the detail must show the new status without the user refreshing it.
        idleUntil { all.getOrderAdapter().data.first { it.order_id == id }.status_text == "已出发" }
    }

    @Test
    fun detailShowsTheAddressPartsAndServerRefusalAndMissingId() {
        val main = openOrderTab()
        // Needs an address split by | into three parts: part 0, with part 2 in brackets, is the
        // landmark and part 1 is the address, so "A|B|C" gives the landmark "A (C)" and the
        // address "B".
        val stored = orders().first { it["order_status"].asString == "1" && it["address"].asString.split("|").size == 3 }
        val id = stored["order_id"].asString
        val details = openDetails(main, id)
        val parts = stored["address"].asString.split("|")
        assertEquals("${parts[0]} (${parts[2]})", details.findViewById<TextView>(R.id.tv_order_landmark).text.toString())
        assertEquals(parts[1], details.findViewById<TextView>(R.id.tv_order_address).text.toString())
        // Someone else took the order meanwhile: the server's refusal is shown.
        store { data -> data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["order_id"].asString == id }.addProperty("order_status", "7") }
        // The store now says status "7" behind the screen, so the screen still offers accept and
        // the backend's refusal is what the dialog shows.
        details.findViewById<View>(R.id.tv_order_receiving).performClick()
        tapInDialog("确定")
        idleUntil { dialogTexts().contains("订单状态已变化，请刷新后重试") }
        // Opened without an order id: the data error dialog, nothing loaded.
        val bare = launch(OrderDetailsActivity::class.java, Intent(main, OrderDetailsActivity::class.java).putExtra("data", Bundle()))
        idleUntil { dialogTexts().contains(bare.getString(R.string.data_error)) }
    }

    // ------------------------------------------------------------------ 5. call the customer

    @Test
    fun callTheCustomerDialsThePrivacyNumber() {
        val main = openOrderTab()
        val stored = orders().first { it["order_status"].asString == "2" }
        val details = openDetails(main, stored["order_id"].asString)
        details.findViewById<View>(R.id.ll_contact_user).performClick()
        // The phone field starts filled in, and the test dials with that value unchanged.
        val phone = latestDialog()!!.findViewById<EditText>(R.id.et_user_phone)
        assertEquals("13800000000", phone.text.toString())
        tapInDialog("立即拨打")
        var dial: Intent? = null
        // peekNextStartedActivity leaves the intent in the queue, so polling it in the loop
        // removes nothing.
        idleUntil { dial = shadowOf(details).peekNextStartedActivity(); dial != null }
        assertEquals(Intent.ACTION_DIAL, dial!!.action)
        // The test expects the stored user phone, joined with | to the typed number, to be hashed
        // and reduced mod 100,000,000, kept non-negative by floorMod, then padded to eight digits
        // after 170; a remainder of 4321 would give tel:17000004321.
        val h = Math.floorMod((stored["user_phone"].asString + "|13800000000").hashCode(), 100_000_000)
        assertEquals("tel:170" + String.format("%08d", h), dial!!.data.toString())
    }

    @Test
    fun callWithAWrongPhoneShowsTheServersMessageAndClosedOrdersHaveNoCall() {
        val main = openOrderTab()
        val details = openDetails(main, orders().first { it["order_status"].asString == "2" }["order_id"].asString)
        details.findViewById<View>(R.id.ll_contact_user).performClick()
        // 12345 replaces the filled-in number, and the call must end in the server's format-error
        // toast with nothing dialled.
        latestDialog()!!.findViewById<EditText>(R.id.et_user_phone).setText("12345")
        tapInDialog("立即拨打")
        idleUntil { latestToast() == "手机号格式不正确" }
        assertEquals(null, shadowOf(details).peekNextStartedActivity())
        // Searches only the first ten orders, the ones the all page has loaded, because
        // openDetails taps a row on that page; a status "5" order must hide the call entry.
        val finished = openDetails(main, orders().take(10).first { it["order_status"].asString == "5" }["order_id"].asString)
        assertFalse(visible(finished, R.id.ll_contact_user))
    }

    // ------------------------------------------------------------------ 6. navigate

    @Test
    fun navigateOffersInstalledMapAppsAndStartsTheChosenOne() {
        val main = openOrderTab()
        val stored = orders().first { it["order_status"].asString == "2" }
        // An address with a space, '#' and '&' reaches the map app whole.
        val address = "福田区益田路6001号 A座#2&3楼"
        // The stored address becomes the test address plus a landmark part, so the detail and the
        // navigation intent both use it.
        store { data -> data.getAsJsonArray("orders").map { it.asJsonObject }.first { it["order_id"] == stored["order_id"] }
            .addProperty("address", "$address|太平金融大厦") }
        val details = openDetails(main, stored["order_id"].asString)
        // No map app: the error dialog.
        details.findViewById<View>(R.id.ll_order_navigation).performClick()
        // With no map app installed, the error dialog shows at once, without idling the looper.
        assertTrue(dialogTexts().contains("未检测到地图应用"))
        latestDialog()!!.dismiss()
        // Installing a package under that name is enough for the chooser to list exactly one app.
        shadowOf(details.packageManager).installPackage(PackageInfo().apply { packageName = "com.baidu.BaiduMap" })
        details.findViewById<View>(R.id.ll_order_navigation).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("百度地图"), dialogTexts())
        row(latestDialog()!!.findViewById(R.id.rv_map), 0).performClick()
        // nextStartedActivity, unlike peekNextStartedActivity, removes the intent from the queue.
        val intent = shadowOf(details).nextStartedActivity
        assertEquals("baidumap://map/marker", intent.data.toString().substringBefore("?"))
        // location is the store's latitude and longitude joined by a comma; getQueryParameter
        // decodes the title, so the space, # and & must have been encoded to arrive whole.
        assertEquals("${stored["latitude"].asString},${stored["longitude"].asString}", intent.data.getQueryParameter("location"))
        assertEquals(address, intent.data.getQueryParameter("title"))
        // Choosing an app also closes the chooser dialog.
        assertFalse(latestDialog()?.isShowing ?: false)
    }

    // ------------------------------------------------------------------ 7. assistant

    @Test
    fun orderAssistantShowsTheQuestionsAndClosesOnceReadToTheEnd() {
        val main = openOrderTab()
        val details = openDetails(main, orders()[0]["order_id"].asString)
        details.findViewById<View>(R.id.ll_order_assistant).performClick()
        // Waits for the list to lay out rows, so the dialog's texts include the questions.
        idleUntil { latestDialog()?.findViewById<RecyclerView>(R.id.rv_order_assistant)?.childCount ?: 0 > 0 }
        val questions = store { it.getAsJsonObject("questions_by_code").getAsJsonArray("massage_order_assistant") }
        val shown = dialogTexts()
        assertEquals("订单助手", shown.first())
        // Every question title in the store must appear, and the message lists what was shown.
        questions.forEach { assertTrue(shown.toString(), shown.contains(it.asJsonObject["title"].asString)) }
        // The guide is taller than the dialog here: the close button comes once it is scrolled to the end.
        assertTrue(shown.contains("请滑动到底部阅读全部内容"))
        assertFalse(shown.contains("我知道了"))
        // Scrolling 10,000 px goes past the end of the list here, which swaps the scroll hint for
        // the close button.
        latestDialog()!!.findViewById<RecyclerView>(R.id.rv_order_assistant).scrollBy(0, 10_000)
        idleUntil { dialogTexts().contains("我知道了") }
        assertFalse(dialogTexts().contains("请滑动到底部阅读全部内容"))
        tapInDialog("我知道了")
        // assertNotEquals(true, …) also passes when no dialog is left at all.
        assertNotEquals(true, latestDialog()?.isShowing)
    }
}
