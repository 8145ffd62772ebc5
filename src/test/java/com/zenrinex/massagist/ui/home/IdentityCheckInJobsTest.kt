/*
 * Runs the Home tab's identity check, check-in, order city and map jobs under Robolectric against
 * TestBackend's server. The outcome of the face check and of the location is steered by the
 * standin.* system properties, while permissions are granted or denied through the package manager
 * and the shadow application. @Before snapshots the account and upload_service_types; @After
 * removes any account keys added during the test, writes the snapshot back and clears every
 * property the tests set. openHome repeats the app's start after a stored login so the SDKs are
 * set up, then waits for the first load. Screens that Home starts are launched by hand from the
 * captured intent, and system screens are answered with receiveResult.
 */
package com.zenrinex.massagist.ui.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapView
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.addFrontCamera
import com.zenrinex.massagist.cameraFrame
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.dialogWith
import com.zenrinex.massagist.tapText
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.streamFrames
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.home.activity.MassagistAvatarActivity
import com.zenrinex.massagist.ui.home.activity.MassagistPositionActivity
import com.zenrinex.massagist.ui.home.activity.MassagistSignInActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Identity check, check-in and location jobs of the Home tab, from the main screen after a
 * stored login, against the backend stand-in; the face check and the location are the stand-ins'
 * settings standin.face.code and standin.location.*; the photo check-in's camera is the host's
 * (ShadowCamera), its frames handed in by the tests.
 */
@RunWith(RobolectricTestRunner::class)
class IdentityCheckInJobsTest {
    /**
     * Shared by all test classes, which is why restore puts back everything a test changes.
     */
    private val server = TestBackend.server
    private lateinit var main: MainActivity
    private lateinit var savedAccount: JsonObject
    private lateinit var savedTypes: JsonElement

    /**
     * Location plus camera: what the face and location check-in asks for.
     */
    private val signInPermissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA
    )

    @Before
    fun saveStore() = store {
        savedAccount = account().deepCopy()
        savedTypes = server.store().data()["upload_service_types"].deepCopy()
    }

    @After
    fun restore() {
        store {
            // Added keys such as sign_photos are removed first, because putting back the saved
            // keys alone would leave them behind.
            account().keySet().toList().filter { !savedAccount.has(it) }.forEach { account().remove(it) }
            savedAccount.entrySet().forEach { account().add(it.key, it.value) }
            // Restores the upload types that cameraCheckInNeedsAFaceFirst empties.
            server.store().data().add("upload_service_types", savedTypes)
        }
        // Clears the system properties steering the face and location results, so each test starts
        // from the defaults.
        listOf("standin.face.code", "standin.location.type", "standin.location.city", "standin.location.district",
            "standin.location.address", "standin.location.latitude", "standin.location.longitude").forEach { System.clearProperty(it) }
    }

    // ------------------------------------------------------------------ helpers

    private fun <T> store(block: () -> T): T = synchronized(server.store()) { block() }
    private fun account(): JsonObject = server.store().accountByPhone("13800000000")
    /**
     * Reads one profile field as a string under the store lock.
     */
    private fun profile(key: String): String = store { account().getAsJsonObject("profile")[key].asString }
    private fun setProfile(key: String, value: String) = store { account().getAsJsonObject("profile").addProperty(key, value) }

    private fun grant(vararg permissions: String) = permit(true, permissions)
    private fun deny(vararg permissions: String) = permit(false, permissions)

    /**
     * Grants or denies as the system does: for the permission request (Context.checkPermission) and
     * for PackageManager.checkPermission, which Robolectric answers "granted" for every permission the
     * manifest requests, so a denied one is taken out of the app's requested list.
     */
    private fun permit(granted: Boolean, permissions: Array<out String>) {
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        if (granted) {
            shadowOf(app).grantPermissions(*permissions)
            // distinct() keeps a permission from appearing twice when it is granted again.
            info.requestedPermissions = (info.requestedPermissions.orEmpty().toList() + permissions).distinct().toTypedArray()
        } else {
            shadowOf(app).denyPermissions(*permissions)
            info.requestedPermissions = info.requestedPermissions.orEmpty().filter { it !in permissions }.toTypedArray()
        }
        // Every permission still listed is marked granted, since the denied ones were taken out of
        // the list above.
        info.requestedPermissionsFlags = IntArray(info.requestedPermissions.size) { PackageInfo.REQUESTED_PERMISSION_GRANTED }
    }

    /** Logs in, silences the dialogs that follow the first load, opens the main screen on the Home tab. */
    private fun openHome() {
        TestBackend.storeLogin()
        KVCacheUtils.isShowAddWechatCustomerServiceDialog = false
        // Matching the first notice's version with "don't remind" set keeps the notice list from
        // opening over Home.
        KVCacheUtils.massagistInformVersion = store { server.store().data().getAsJsonArray("notices")[0].asJsonObject["notice_version"].asString }
        KVCacheUtils.isMassagistInformNotTips = true
        // The app as started after a stored login: the SDKs (location, face check) are set up at once.
        RuntimeEnvironment.getApplication().onCreate()
        ShadowDialog.reset()
        // Cleared so latestToast only sees toasts from this launch.
        ShadowToast.reset()
        main = launch(MainActivity::class.java)
        // A non-empty name means the first dashboard load has been applied.
        idleUntil { text(R.id.tv_massagist_name).isNotEmpty() }
    }

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun tap(id: Int) {
        main.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }


    /**
     * Takes the activity to watch, because screens such as the avatar screen start their own
     * activities; each call consumes one started intent.
     */
    private fun nextStarted(from: Activity = main): Intent {
        var next: Intent? = null
        idleUntil { next = shadowOf(from).nextStartedActivity; next != null }
        return next!!
    }

    /** Lets the looper and the background threads run for [ms]. */
    private fun settle(ms: Long) {
        // idleUntil runs the looper until the clock passes the deadline, giving posted and
        // background work that long to run.
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    /** Refuses the system permission request [activity] made last, as the user would. */
    private fun refusePermissionRequest(activity: Activity = main) {
        // The last permission request made through the activity, holding its request code and
        // permission list.
        val request = shadowOf(activity).lastRequestedPermission
        // Denied in the package manager before the result is delivered, so checks the app makes in
        // its result handler see the refusal.
        deny(*request.requestedPermissions)
        // Delivers the result with every entry PERMISSION_DENIED, as a refusal in the system
        // dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
    }

    // ------------------------------------------------------------------ 1. real-name identity check

    @Test
    fun identityCheckFromHomeMarksTheAccountAuthenticated() {
        // is_authenticate "0" shows the row as unauthorized and makes a tap start the face check.
        setProfile("is_authenticate", "0")
        openHome()
        assertEquals(main.getString(R.string.unauthorized), text(R.id.tv_massagist_identity_auth_text))
        tap(R.id.cl_massagist_identity_auth)
        idleUntil { latestToast() == main.getString(R.string.real_people_auth_success) }
        assertEquals("1", profile("is_authenticate"))
        idleUntil { text(R.id.tv_massagist_identity_auth_text) == main.getString(R.string.authenticated) }
    }

    @Test
    fun identityCheckFailureOffersARetryAndAnAuthenticatedAccountOnlyGetsATip() {
        setProfile("is_authenticate", "0")
        openHome()
        // A face that does not match (2006): the error dialog; its button runs the check again.
        System.setProperty("standin.face.code", "2006")
        tap(R.id.cl_massagist_identity_auth)
        val dialog = dialogWith(main.getString(R.string.identity_authentication_failed))
        assertEquals("0", profile("is_authenticate"))
        // Set before the retry button is pressed, so the second run succeeds.
        System.setProperty("standin.face.code", "1000")
        dialog.tapText(main.getString(R.string.confirm))
        idleUntil { text(R.id.tv_massagist_identity_auth_text) == main.getString(R.string.authenticated) }
        assertEquals("1", profile("is_authenticate"))
        // Once authenticated the row only says so.
        ShadowToast.reset()
        tap(R.id.cl_massagist_identity_auth)
        assertEquals(main.getString(R.string.authenticated_tips), latestToast())
    }

    // ------------------------------------------------------------------ 2. check in from Home with face and location

    @Test
    fun checkInFromHomeWithFaceAndLocation() {
        grant(*signInPermissions)
        // The check-in stores this address as real_address and shows it as the current location.
        System.setProperty("standin.location.address", "广东省深圳市南山区科技园")
        openHome()
        tap(R.id.ll_massagist_sign_in)
        idleUntil { latestToast() == main.getString(R.string.clock_in_success) }
        assertTrue(profile("sign_time_text").isNotEmpty())
        assertEquals("广东省深圳市南山区科技园", profile("real_address"))
        idleUntil { text(R.id.tv_massagist_current_location) == "广东省深圳市南山区科技园" }
        // The last check-in time is cached locally as the server's sign_time_text.
        assertEquals(profile("sign_time_text"), KVCacheUtils.massagistLastSignInTime)
        // Checked in today: the next 签到 opens the camera check-in screen.
        tap(R.id.ll_massagist_sign_in)
        assertEquals(MassagistSignInActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun checkInFromHomeStopsOnALostFixAndOpensTheCameraScreenWhenAlreadySigned() {
        grant(*signInPermissions)
        openHome()
        // No usable fix: the failure dialog, nothing recorded.
        System.setProperty("standin.location.type", "62")
        tap(R.id.ll_massagist_sign_in)
        dialogWith(main.getString(R.string.refresh_location_failure_tips))
        assertEquals("", profile("sign_time_text"))
        // A face check the user backs out of (1003): no message, nothing recorded.
        System.clearProperty("standin.location.type")
        System.setProperty("standin.face.code", "1003")
        ShadowDialog.reset()
        tap(R.id.ll_massagist_sign_in)
        // An absence is being checked, so the test waits a fixed time for any dialog or record to
        // appear.
        settle(1500)
        assertEquals("", profile("sign_time_text"))
        // Looks for any showing dialog with visible text; there must be none.
        assertNull(ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && texts(it.window!!.decorView).isNotEmpty() })
        // is_sign "1": the camera check-in screen instead.
        setProfile("is_sign", "1")
        openHome()
        tap(R.id.ll_massagist_sign_in)
        assertEquals(MassagistSignInActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun locationServiceOffAsksToOpenItThenCheckInAndCityChangeGoOn() {
        grant(*signInPermissions)
        // The later order-city change maps this city to city_id 430100.
        System.setProperty("standin.location.city", "长沙市")
        openHome()
        val locationManager = shadowOf(main.getSystemService(LocationManager::class.java))
        locationManager.setLocationEnabled(false)
        // Check-in: the prompt, the location switch screen, back with the service on.
        tap(R.id.ll_massagist_sign_in)
        dialogWith(main.getString(R.string.si_open_location_service_switch_tips)).tapText(main.getString(R.string.open))
        // var, because the order-city part reuses it for its own settings intent.
        var settings = nextStarted()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
        locationManager.setLocationEnabled(true)
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idleUntil { latestToast() == main.getString(R.string.clock_in_success) }
        // Order city: its own prompt, and the same way back.
        locationManager.setLocationEnabled(false)
        tap(R.id.ll_massagist_order_city)
        dialogWith(main.getString(R.string.sc_open_location_service_switch_tips)).tapText(main.getString(R.string.open))
        settings = nextStarted()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
        locationManager.setLocationEnabled(true)
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idleUntil { latestToast() == main.getString(R.string.switchover_order_city_succeed) }
        assertEquals("430100", profile("city_id"))
    }

    // ------------------------------------------------------------------ 3. check in with a camera photo

    private fun openSignInScreen(camera: Boolean = true): MassagistSignInActivity {
        // Without a camera, ShadowCamera has no camera info, which is the case
        // withoutACameraTheScreenSaysSo tests.
        if (camera) addFrontCamera() else ShadowCamera.clearCameraInfo()
        setProfile("is_sign", "1")
        grant(*signInPermissions)
        openHome()
        tap(R.id.ll_massagist_sign_in)
        // Home's tap only records the intent, so the check-in screen is launched by hand with it.
        return launch(MassagistSignInActivity::class.java, nextStarted())
    }

    private fun tips(screen: Activity) = screen.findViewById<TextView>(R.id.tv_recognition_tips).text.toString()

    /**
     * Recognition counts as done once the tips line shows face_recognition_success.
     */
    private fun recognised(screen: Activity) = tips(screen) == main.getString(R.string.face_recognition_success)

    @Test
    fun checkInWithACameraPhotoUploadsItAndReturns() {
        val screen = openSignInScreen()
        // streamFrames feeds the given frame until recognition is reported.
        streamFrames(screen, cameraFrame(face = true)) { recognised(screen) }
        screen.findViewById<View>(R.id.bnt_sign_in).performClick()
        idleUntil { screen.isFinishing }
        assertEquals(main.getString(R.string.sign_in_success), latestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val photos = store { account().getAsJsonArray("sign_photos") }
        // The newest sign_photos entry holds the key of the file the server received, which must
        // not be empty.
        val key = photos[photos.size() - 1].asJsonObject["file_key"].asString
        assertTrue(server.uploadedFile(key)!!.isNotEmpty())
    }

    @Test
    fun cameraCheckInNeedsAFaceFirstAndShowsTheLastTime() {
        setProfile("sign_time_text", "2026-01-01 08:00")
        val screen = openSignInScreen()
        // The screen shows the stored sign_time_text after the last_sign_in_time_colon label.
        assertEquals(main.getString(R.string.last_sign_in_time_colon) + "2026-01-01 08:00",
            screen.findViewById<TextView>(R.id.tv_last_sign_in_time).text.toString())
        // Frames without a face: the screen keeps asking for one, and so does the button.
        val end = System.currentTimeMillis() + 1500
        streamFrames(screen, cameraFrame(face = false)) { System.currentTimeMillis() > end }
        assertEquals(main.getString(R.string.camera_face_tips), tips(screen))
        ShadowToast.reset()
        screen.findViewById<View>(R.id.bnt_sign_in).performClick()
        assertEquals(main.getString(R.string.sign_in_tips_6), latestToast())
        // No upload reached the server, so sign_photos was never created.
        assertNull(store { account().getAsJsonArray("sign_photos") })
        // With a face, a refused upload shows the server's message and the screen stays.
        streamFrames(screen, cameraFrame(face = true)) { recognised(screen) }
        // An empty list of upload service types makes the server reject the upload with its
        // parameter error.
        store { server.store().data().add("upload_service_types", JsonArray()) }
        screen.findViewById<View>(R.id.bnt_sign_in).performClick()
        dialogWith("参数错误：service_type取值无效")
        assertNull(store { account().getAsJsonArray("sign_photos") })
        assertFalse(screen.isFinishing)
    }

    @Test
    fun withoutACameraTheScreenSaysSoAndRefreshTriesAgain() {
        val screen = openSignInScreen(camera = false)
        // Without a camera the tips line reads camera_open_failed; once a camera is added, the
        // refresh button opens it and recognition succeeds.
        idleUntil { tips(screen) == main.getString(R.string.camera_open_failed) }
        addFrontCamera()
        screen.findViewById<View>(R.id.iv_refresh).performClick()
        streamFrames(screen, cameraFrame(face = true)) { recognised(screen) }
    }

    // ------------------------------------------------------------------ 4. order city / refresh location

    @Test
    fun switchOrderCityPickingOneOfTwoCitiesShowsItOnHome() {
        grant(*signInPermissions)
        // This city and district give two candidate cities; the second slot is the one shown as
        // the order city afterwards, with city_id 440100.
        System.setProperty("standin.location.city", "东莞市")
        System.setProperty("standin.location.district", "南城区")
        openHome()
        tap(R.id.ll_massagist_order_city)
        val dialog = dialogWith("广州市")
        dialog.findViewById<View>(R.id.tv_city_name_2).performClick()
        idleUntil { latestToast() == main.getString(R.string.switchover_order_city_succeed) }
        assertEquals("440100", profile("city_id"))
        idleUntil { text(R.id.tv_massagist_order_city) == "广州市" }
    }

    @Test
    fun orderCityOutsideTheOpenCitiesOffersTheMerchantAndRefreshLocationKeepsTheCity() {
        grant(*signInPermissions)
        openHome()
        // The default stand-in position (杭州) is in no open city: the server's message, then a call.
        tap(R.id.ll_massagist_order_city)
        // The server's city_msg holds two lines: the first titles the dialog and the second is in
        // its body.
        val cityMsg = store { server.store().data()["city_msg"].asString }.split("\n")
        val dialog = dialogWith(cityMsg[0])
        assertTrue(cityMsg[1] in texts(dialog.window!!.decorView))
        dialog.tapText(main.getString(R.string.contact_merchant))
        // The call goes to the merchant phone that the app cached earlier.
        assertEquals("tel:" + KVCacheUtils.merchantPhone, nextStarted().data.toString())
        // A refused city change leaves the pinned city_id as it was.
        assertEquals("440300", profile("city_id"))
        // One open city: straight to the face check, and the new position is shown.
        System.setProperty("standin.location.city", "深圳市")
        System.setProperty("standin.location.address", "广东省深圳市南山区粤海街道")
        // Refreshing the location with exactly one open city changes only the position; city_id
        // stays 440300.
        tap(R.id.ll_refresh_location)
        idleUntil { latestToast() == main.getString(R.string.refresh_succeed) }
        idleUntil { text(R.id.tv_massagist_current_location) == "广东省深圳市南山区粤海街道" }
        assertEquals("440300", profile("city_id"))
    }

    // ------------------------------------------------------------------ 5. own position on the map

    @Test
    fun currentLocationOpensTheMapAtTheStoredPosition() {
        openHome()
        tap(R.id.tv_massagist_current_location)
        val intent = nextStarted()
        assertEquals(MassagistPositionActivity::class.java.name, intent.component!!.className)
        // The coordinates travel as strings inside the "data" bundle.
        val data = intent.getBundleExtra("data")!!
        assertEquals(profile("real_latitude"), data.getString("latitude"))
        assertEquals(profile("real_longitude"), data.getString("longitude"))
        ShadowDialog.reset()
        val screen = launch(MassagistPositionActivity::class.java, intent)
        screen.findViewById<View>(R.id.cv_current_location).performClick()
        // With coordinates present the position screen opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(main.getString(R.string.current_location), texts(screen.window.decorView).first())
        // The map (a stand-in view) is centred close up on the marker at that position.
        val map = screen.findViewById<MapView>(R.id.map_view).map
        // Reads a private field of the map object by reflection, since its status and overlays are
        // not exposed.
        fun field(name: String) = BaiduMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(map)
        val status = field("status") as MapStatus
        assertEquals(profile("real_latitude").toDouble(), status.target.latitude, 1e-9)
        assertEquals(profile("real_longitude").toDouble(), status.target.longitude, 1e-9)
        // Zoom 18 with exactly one overlay: the map is centred close up on the single marker.
        assertEquals(18.0f, status.zoom)
        assertEquals(1, (field("overlays") as List<*>).size)
    }

    @Test
    fun positionScreenWithoutCoordinatesShowsTheDataError() {
        ShadowDialog.reset()
        // Launched with no intent extras, so no coordinates reach the screen and it shows
        // data_error.
        launch(MassagistPositionActivity::class.java)
        dialogWith(RuntimeEnvironment.getApplication().getString(R.string.data_error))
    }

    // ------------------------------------------------------------------ 6. permission dialogs

    @Test
    fun signInPermissionExplainedThenRefusedLeadsToSettingsAndBack() {
        // All three permissions denied, so the check-in opens with the explanation dialog.
        deny(*signInPermissions)
        openHome()
        tap(R.id.ll_massagist_sign_in)
        val explain = dialogWith(main.getString(R.string.sign_in_permission_title))
        assertTrue(main.getString(R.string.sign_in_permission_tips_content) in texts(explain.window!!.decorView))
        // Allowing in the explanation leads to the system request, which the next call refuses.
        explain.findViewById<View>(R.id.btn_allow_use).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        refusePermissionRequest()
        dialogWith(main.getString(R.string.sign_in_permission_tips)).tapText(main.getString(R.string.go_open))
        val settings = nextStarted()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings page opened is the one for this app's own package.
        assertEquals("package:" + main.packageName, settings.data.toString())
        // Granted in the settings: back on Home the check-in goes on.
        grant(*signInPermissions)
        // Back from settings with the permissions now granted, the app checks again and finishes
        // the check-in.
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idleUntil { latestToast() == main.getString(R.string.clock_in_success) }
    }

    @Test
    fun changeLocationPermissionRejectedStopsAndRefusedLeadsToSettingsAndBack() {
        deny(*signInPermissions)
        System.setProperty("standin.location.city", "长沙市")
        openHome()
        // Rejected in the explanation: nothing happens.
        tap(R.id.ll_massagist_order_city)
        val explain = dialogWith(main.getString(R.string.change_location_permission_tips_content))
        // Rejecting in the explanation closes it without a system request and without a city
        // change.
        explain.findViewById<View>(R.id.btn_reject).performClick()
        settle(500)
        assertFalse(explain.isShowing)
        assertEquals("440300", profile("city_id"))
        // Allowed, then refused by the system: the settings prompt names the order city.
        tap(R.id.ll_massagist_order_city)
        dialogWith(main.getString(R.string.change_location_permission_tips_content)).findViewById<View>(R.id.btn_allow_use).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        refusePermissionRequest()
        dialogWith(main.getString(R.string.switchover_city_permission_tips)).tapText(main.getString(R.string.go_open))
        val settings = nextStarted()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("440300", profile("city_id"))
        // Granted in the settings: back on Home the order city changes.
        grant(*signInPermissions)
        shadowOf(main).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idleUntil { latestToast() == main.getString(R.string.switchover_order_city_succeed) }
        assertEquals("430100", profile("city_id"))
        idleUntil { text(R.id.tv_massagist_order_city) == "长沙市" }
    }

    @Test
    fun cameraPermissionRefusedOnTheAvatarScreenLeadsToSettingsAndBack() {
        // Only the camera is denied, so the avatar screen's compare-photo change is what asks for
        // it.
        deny(Manifest.permission.CAMERA)
        openHome()
        tap(R.id.civ_massagist_avatar)
        val avatar = launch(MassagistAvatarActivity::class.java, nextStarted())
        // The button is clicked only once it is shown, after the avatar screen has loaded.
        idleUntil { avatar.findViewById<View>(R.id.tv_change_compare_photo).isShown }
        avatar.findViewById<View>(R.id.tv_change_compare_photo).performClick()
        dialogWith(main.getString(R.string.camera_permission_title)).findViewById<View>(R.id.btn_allow_use).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        refusePermissionRequest(avatar)
        dialogWith(main.getString(R.string.avatar_change_compare_photo_permission_tips)).tapText(main.getString(R.string.go_open))
        val settings = nextStarted(avatar)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Granted in the settings: the compare-photo face check runs and the server takes the new photo.
        grant(Manifest.permission.CAMERA)
        shadowOf(avatar).receiveResult(settings, Activity.RESULT_CANCELED, null)
        // The server's avatar record shows the new photo taken once its picture matches its
        // avatar.
        idleUntil { store { account().getAsJsonObject("avatar").let { it["picture"] == it["avatar"] } } }
    }
}
