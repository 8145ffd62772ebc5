/*
 * Runs the technician's profile and qualification screens under Robolectric and checks both what
 * each screen shows and what ends up in the server's store. Each test starts from a stored login,
 * then launches an activity or follows into one from another screen. It drives the screen with
 * taps, loop-wheel sheets, the picture selector's result callback and captcha results, waits with
 * idleUntil for asynchronous requests, and reads the account back through account(). Helpers that
 * touch the store take its lock, and a test that moves the account to another phone puts it back
 * in finally. choose must run on the activity whose view opens the selector, and captcha hands its
 * result back by hand because Robolectric does not deliver activity results on its own.
 */
package com.zenrinex.massagist.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.weigan.loopview.LoopView
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.home.activity.BindingPhoneActivity
import com.zenrinex.massagist.ui.home.activity.CertificateUploadActivity
import com.zenrinex.massagist.ui.home.activity.ChangeBindingPhoneActivity
import com.zenrinex.massagist.ui.home.activity.CreateADWAccountActivity
import com.zenrinex.massagist.ui.home.activity.HealthArchiveActivity
import com.zenrinex.massagist.ui.home.activity.MassagistAvatarActivity
import com.zenrinex.massagist.ui.home.activity.MassagistCertificationActivity
import com.zenrinex.massagist.ui.home.activity.MassagistPhotoAlbumActivity
import com.zenrinex.massagist.ui.home.activity.MassagistVideoActivity
import com.zenrinex.massagist.ui.home.activity.OrderTimeActivity
import com.zenrinex.massagist.ui.home.activity.PersonalInfoActivity
import com.zenrinex.massagist.ui.home.activity.VerifyBindingPhoneActivity
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.login.activity.MassagistCaptchaActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.ui.previewimage.activity.PreviewImageActivity
import com.zenrinex.massagist.ui.previewimage.bean.PreviewImageBean
import com.zenrinex.massagist.utils.KVCacheUtils
import com.zenrinex.massagist.widget.MultipleStatusView
import com.zenrinex.massagist.widget.dialog.AlbumUploadDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** Profile and qualification jobs, from the screens Home / Mine open, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    /**
     * Every helper and assertion reaches the store and the uploaded files through this one server
     * object.
     */
    private val server = TestBackend.server

    @Before
    fun login() {
        // Runs before each test, so every screen launched below starts with the login this call
        // stores.
        TestBackend.storeLogin()
    }

    /**
     * Takes the store's lock and returns a deepCopy. Assertions then compare a snapshot that later
     * requests from the app cannot change midway, and reading fields from it never alters the
     * store.
     */
    private fun account(): JsonObject = synchronized(server.store()) {
        server.store().accountByPhone("13800000000").deepCopy()
    }

    /**
     * Reads a TextView's text as a String. It throws if the id is not in the activity's layout,
     * which makes a wrong id fail loudly instead of comparing against null.
     */
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** Picks [item] on the LoopView sheet that is showing (a negative one keeps its preset item), and confirms. */
    private fun pick(item: Int) {
        // Only the last dialog that is still showing and holds a loop_view counts, so sheets
        // opened and dismissed earlier in the same test are skipped. last throws if no such sheet
        // is open, so pick must follow the tap that opens a sheet.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.loop_view) != null }.window!!.decorView
        // The wheel position is an index into the sheet's items, not the shown value. In
        // editPersonalInfo, index 24 on the distance sheet shows as "25".
        if (item >= 0) sheet.findViewById<LoopView>(R.id.loop_view).setCurrentPosition(item)
        // Nothing is committed until confirm, so the screen's text only changes after this click.
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** A picture of [size] bytes in the app's cache, as the picture selector hands it back. */
    private fun picture(a: Activity, name: String, size: Int = 40000, mime: String = "image/jpeg", durationMs: Long = 0): LocalMedia {
        // Each byte is (i * 31 + name.length) cut to a byte, so two files with different name
        // lengths differ even at the same size. For "avatar.jpg" (10 chars), byte 0 is 10 and byte
        // 1 is 41. The size matters to the avatar screen: the default 40000 is accepted there,
        // while 20000 is refused as too small.
        val file = File(a.cacheDir, name).apply { writeBytes(ByteArray(size) { (it * 31 + name.length).toByte() }) }
        return LocalMedia().apply {
            // path, sandboxPath and realPath all point at the same file, so whichever path the
            // screen reads, it uploads these bytes. duration is what the album's 5 to 15 second
            // video check compares.
            path = file.path; sandboxPath = file.path; realPath = file.path; mimeType = mime; duration = durationMs
        }
    }

    /** Taps [view], which opens the picture selector, and chooses [media] in it. */
    private fun choose(a: Activity, view: View, vararg media: LocalMedia) {
        // The selector ignores a second opening within 600 ms of the last (its clock restarts with each test).
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        // Moving the clock a full second forward, on top of zeroing the stored time, lets two
        // choose calls in a row in one test both open the selector.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        // nextStartedActivity both checks that the tap really opened the selector and consumes
        // that intent, so a later followStart or peek sees the next start instead of this one.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
        // The selector's own screen never runs. The test calls the result listener held in the
        // selector config, as the selector does after a pick, and spreads the vararg media into
        // the list it expects.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(*media))
    }

    /** Sets the technician's [which] certificate ("massage" / "health") in the store to [url]. */
    private fun setCert(which: String, url: String) = synchronized(server.store()) {
        // Edits the live store object under its lock, not a copy. url and url_big get the same
        // value, and an empty string makes the screens treat that certificate as not uploaded.
        server.store().accountByPhone("13800000000").getAsJsonObject("certs").getAsJsonObject(which)
            .apply { addProperty("url", url); addProperty("url_big", url) }
    }

    private fun card(overview: Activity, position: Int): View {
        val list = overview.findViewById<RecyclerView>(R.id.rv_massagist_certification)
        // Waits until position 1 has a bound holder, meaning both certificate cards are laid out,
        // before returning the one asked for. Any position without a holder fails at the !!.
        idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Grants through the application's shadow, so the screens' permission checks pass without a
     * system prompt.
     */
    private fun grant(vararg permissions: String) =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    @Test
    fun editPersonalInfo() {
        val p = account().getAsJsonObject("profile")
        val info = launch(PersonalInfoActivity::class.java)
        // The bound-phone field is filled from the profile request, so non-empty text means the
        // loaded values can be compared.
        idleUntil { text(info, R.id.tv_massagist_binding_phone).isNotEmpty() }
        assertEquals(p["phone"].asString, text(info, R.id.tv_massagist_binding_phone))
        assertEquals(p["mass_num"].asString, text(info, R.id.tv_massagist_number))
        assertEquals(p["desc"].asString, text(info, R.id.et_massagist_self_introduction))
        info.findViewById<View>(R.id.cl_order_distance).performClick()
        // Distance index 24 saves "25"; on the next two sheets, fare index 2 saves "2" and service
        // index 2 saves "3", as the assertion on the stored profile shows.
        pick(24)
        info.findViewById<View>(R.id.cl_daytime_fare_type).performClick()
        pick(2)
        info.findViewById<View>(R.id.cl_service_type).performClick()
        pick(2)
        assertEquals("25", text(info, R.id.tv_massagist_order_distance))
        info.findViewById<EditText>(R.id.et_massagist_self_introduction).setText("擅长足疗")
        // Clearing old toasts makes latestToast below report only the one raised by this save.
        ShadowToast.reset()
        info.findViewById<View>(R.id.tv_right_text).performClick()
        idleUntil { latestToast() != null }
        assertEquals(info.getString(R.string.save_succeed), latestToast())
        val saved = account().getAsJsonObject("profile")
        // All four fields are stored as strings, so they are compared through asString in the
        // order listed.
        assertEquals(listOf("25", "2", "3", "擅长足疗"),
            listOf("max_order_distance", "traffic_type", "service_type", "desc").map { saved[it].asString })
    }

    @Test
    fun uploadAvatarAndKeepIt() {
        // The selector is only reached with storage permission, so every upload test grants it
        // first.
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val info = launch(PersonalInfoActivity::class.java)
        idleUntil { text(info, R.id.tv_massagist_binding_phone).isNotEmpty() }
        info.findViewById<View>(R.id.cl_massagist_avatar).performClick()
        val avatar = followStart(info, MassagistAvatarActivity::class.java)
        // The similarity text fills once the avatar data has loaded; choosing before that could
        // race the load.
        idleUntil { text(avatar, R.id.tv_similarity).isNotEmpty() }
        val photo = picture(avatar, "avatar.jpg")
        choose(avatar, avatar.findViewById(R.id.tv_upload_avatar), photo)
        // The upload and scoring finish before this dialog appears, so the store already holds the
        // new avatar and score when it is read just below.
        idleUntil { latestDialog()?.findViewById<View>(R.id.btn_confirm) != null }
        val a = account().getAsJsonObject("avatar")
        // Stored URLs are the server base plus "files/" plus the key, so the text after "/files/"
        // is the key that uploadedFile looks up.
        val key = a["avatar"].asString.substringAfter("/files/")
        assertTrue(key.startsWith("massage_avatar/1001/"))
        assertArrayEquals(File(photo.path).readBytes(), server.uploadedFile(key))
        // The dialog text is built from the tips string, the stored score and a fixed suffix, so a
        // change to any of the three breaks this match.
        assertEquals(avatar.getString(R.string.avatar_similarity_tips_1) + a["score"].asString + "%，确定使用该头像吗？",
            latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        ShadowToast.reset()
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { avatar.isFinishing }
        // Confirming ends the screen with RESULT_OK, which is how the calling screen learns the
        // avatar changed; only then does headimg_path in the profile take the new avatar URL.
        assertEquals(Activity.RESULT_OK, shadowOf(avatar).resultCode)
        assertEquals(avatar.getString(R.string.upload_succeed_review), latestToast())
        assertEquals(a["avatar"].asString, account().getAsJsonObject("profile")["headimg_path"].asString)
    }

    @Test
    fun croppedAvatarUploadsTheCrop() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val avatar = launch(MassagistAvatarActivity::class.java)
        idleUntil { text(avatar, R.id.tv_similarity).isNotEmpty() }
        val crop = picture(avatar, "avatar_crop.jpg", 30000)
        // isCut with cutPath tells the screen to upload the crop. The crop is 30000 bytes against
        // the photo's 40000, so the byte comparison shows which file was sent.
        val photo = picture(avatar, "avatar.jpg").apply { isCut = true; cutPath = crop.path }
        choose(avatar, avatar.findViewById(R.id.tv_upload_avatar), photo)
        idleUntil { latestDialog()?.findViewById<View>(R.id.btn_confirm) != null }
        val key = account().getAsJsonObject("avatar")["avatar"].asString.substringAfter("/files/")
        assertArrayEquals(File(crop.path).readBytes(), server.uploadedFile(key))
    }

    @Test
    fun qualificationOverviewOpensUploadOrPreview() {
        // With an empty massage URL, the first card shows only its title and a tap leads to
        // upload. The health certificate keeps its URL, so its card leads to a preview.
        setCert("massage", "")
        val health = account().getAsJsonObject("certs").getAsJsonObject("health")["url_big"].asString
        val overview = launch(MassagistCertificationActivity::class.java)
        assertEquals(listOf(overview.getString(R.string.massage_certification)), texts(card(overview, 0)))
        assertEquals(listOf(overview.getString(R.string.health_certification)), texts(card(overview, 1)))
        card(overview, 1).findViewById<View>(R.id.iv_certification_image).performClick()
        val preview = shadowOf(overview).nextStartedActivity
        assertEquals(PreviewImageActivity::class.java.name, preview.component?.className)
        // The preview receives a one-element list holding only the health certificate's url_big,
        // because the massage one has nothing to show.
        assertEquals(listOf(health), preview.getBundleExtra("data")!!
            .getParcelableArrayList<PreviewImageBean>("preview_image_data")!!.map { it.url })
        // The second card is the first entry of the one-picture preview.
        assertEquals(0, preview.getBundleExtra("data")!!.getInt("preview_image_select_index", -1))
        card(overview, 0).findViewById<View>(R.id.iv_certification_image).performClick()
        val upload = shadowOf(overview).nextStartedActivity
        assertEquals(CertificateUploadActivity::class.java.name, upload.component?.className)
        // The type string in the "data" bundle tells the upload screen which certificate it edits.
        assertEquals("massage_certificate_start_to", upload.getBundleExtra("data")!!.getString("type"))
    }

    @Test
    fun uploadMassageCertificateFromTheOverview() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        setCert("massage", "")
        val overview = launch(MassagistCertificationActivity::class.java)
        card(overview, 0).findViewById<View>(R.id.iv_certification_image).performClick()
        // peek leaves the intent in place so followStart can still open the screen, while request
        // is kept for receiveResult further down.
        val request = shadowOf(overview).peekNextStartedActivity()
        val upload = followStart(overview, CertificateUploadActivity::class.java)
        // This tip appears only when the screen has loaded a certificate with no picture, so it
        // confirms the right type and state before choosing.
        idleUntil { text(upload, R.id.tv_select_tips_text) == upload.getString(R.string.click_select_massage_certificate) }
        val photo = picture(upload, "cert.jpg")
        choose(upload, upload.findViewById(R.id.ll_select_image), photo)
        ShadowToast.reset()
        upload.findViewById<View>(R.id.tv_right_text).performClick()
        // Submitting first asks for confirmation; the upload runs only after btn_confirm.
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { upload.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(upload).resultCode)
        assertEquals(upload.getString(R.string.submit_succeed_review), latestToast())
        val url = account().getAsJsonObject("certs").getAsJsonObject("massage")["url"].asString
        assertArrayEquals(File(photo.path).readBytes(), server.uploadedFile(url.substringAfter("/files/")))
        // Robolectric does not return results by itself, so the overview gets RESULT_OK by hand.
        // That result is what makes it reload and show cert_name on the first card.
        shadowOf(overview).receiveResult(request, Activity.RESULT_OK, null)
        val certName = account()["cert_name"].asString
        idleUntil { texts(card(overview, 0)) == listOf(certName) }
    }

    @Test
    fun certificateSubmitNeedsANewPicture() {
        setCert("health", "")
        val bundle = Bundle().apply { putString("type", "health_certificate_start_to") }
        val upload = launch(CertificateUploadActivity::class.java, Intent().putExtra("data", bundle))
        idleUntil { text(upload, R.id.tv_select_tips_text).isNotEmpty() }
        upload.findViewById<View>(R.id.tv_right_text).performClick()
        // With no stored picture and none chosen, submit stops at this toast.
        assertEquals(upload.getString(R.string.please_add_picture), latestToast())
        setCert("health", server.baseUrl() + "files/massage_health/1001/health.png")
        val again = launch(CertificateUploadActivity::class.java, Intent().putExtra("data", bundle))
        // Once a URL is stored, the tip switches to the update text, so the screen must be
        // relaunched to load that state.
        idleUntil { text(again, R.id.tv_select_tips_text) == again.getString(R.string.click_update_massagist_health_certificate) }
        again.findViewById<View>(R.id.tv_right_text).performClick()
        assertEquals(again.getString(R.string.no_modification_operation), latestToast())
        // Submitting the unchanged stored picture only toasts and never opens the confirm dialog.
        assertNull(latestDialog())
    }

    @Test
    fun previewBothCertificatesWithIndicator() {
        setCert("massage", server.baseUrl() + "files/massage_cert/1001/cert.png")
        setCert("health", server.baseUrl() + "files/massage_health/1001/health.png")
        val overview = launch(MassagistCertificationActivity::class.java)
        // The first card shows more than its bare title only after the overview has loaded the
        // uploaded certificate.
        idleUntil { texts(card(overview, 0)) != listOf(overview.getString(R.string.massage_certification)) }
        card(overview, 1).findViewById<View>(R.id.iv_certification_image).performClick()
        val preview = followStart(overview, PreviewImageActivity::class.java)
        // Tapping the second card opens the two-picture preview at index 1, shown as "2 / 2".
        assertEquals("2 / 2", text(preview, R.id.tv_indicator))
        val pager = preview.findViewById<ViewPager2>(R.id.view_pager)
        // Switching without smooth scroll plus idling the main looper runs the page callback at
        // once, so the indicator updates before it is read.
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 / 2", text(preview, R.id.tv_indicator))
        val dots = preview.findViewById<RecyclerView>(R.id.rv_indicator)
        idleUntil { dots.findViewHolderForAdapterPosition(1) != null }
        // Only the dot for the current page shows its selected view; the other is GONE.
        assertEquals(View.VISIBLE, dots.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.view_indicator_selected).visibility)
        assertEquals(View.GONE, dots.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.view_indicator_selected).visibility)
        // ViewPager2's first child is its internal RecyclerView, the only way to reach a page's
        // itemView. Tapping a page closes the preview.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        page.performClick()
        assertTrue(preview.isFinishing)
    }

    /**
     * Same locking pattern as setCert: edits the health entry in the live store.
     */
    private fun setHealth(temp: String, updateTime: String) = synchronized(server.store()) {
        server.store().accountByPhone("13800000000").getAsJsonObject("health")
            .apply { addProperty("temp", temp); addProperty("update_time", updateTime) }
    }

    @Test
    fun healthRecordFromHome() {
        // An update time on an earlier day makes Home show the not-updated-today text.
        setHealth("36.5", "2024-06-01 08:30:00")
        val main = launch(MainActivity::class.java)
        idleUntil { text(main, R.id.tv_massagist_health_archive_text) == main.getString(R.string.today_not_updated) }
        main.findViewById<View>(R.id.cl_massagist_health_archive).performClick()
        val health = followStart(main, HealthArchiveActivity::class.java)
        idleUntil { text(health, R.id.tv_temperature) == "36.5℃" }
        health.findViewById<View>(R.id.tv_temperature).performClick()
        // Temperature index 9 is the entry saved as "37", as the stored value below shows.
        pick(9)
        health.findViewById<View>(R.id.cl_health_code_abnormal).performClick()
        // One tap on each row sets code_status and contact_status to "2".
        health.findViewById<View>(R.id.cl_contact_with).performClick()
        ShadowToast.reset()
        health.findViewById<View>(R.id.bnt_submit).performClick()
        idleUntil { health.isFinishing }
        assertEquals(health.getString(R.string.update_succeed), latestToast())
        val saved = account().getAsJsonObject("health")
        assertEquals(listOf("37", "2", "2"), listOf("temp", "code_status", "contact_status").map { saved[it].asString })
        // Home reloads after the health screen finishes and then shows the already-updated text.
        idleUntil { text(main, R.id.tv_massagist_health_archive_text) == main.getString(R.string.today_already_updated) }
    }

    @Test
    fun healthRecordNeedsATemperature() {
        // An empty temperature leaves only the unit on screen, which is what the wait below looks
        // for.
        setHealth("", "")
        val health = launch(HealthArchiveActivity::class.java)
        idleUntil { text(health, R.id.tv_temperature) == "℃" }
        health.findViewById<View>(R.id.bnt_submit).performClick()
        assertEquals(health.getString(R.string.temperature_tips), latestToast())
        // A missing temperature keeps the screen open after the toast.
        assertTrue(!health.isFinishing)
        // The sheet opens on 36.5℃ when nothing matches the shown text.
        health.findViewById<View>(R.id.tv_temperature).performClick()
        // pick(-1) confirms the sheet's preset item without moving the wheel.
        pick(-1)
        assertEquals("36.5℃", text(health, R.id.tv_temperature))
    }

    @Test
    fun personalInfoChecksAndServerMessage() {
        // "9" is not one of the fare types the screen knows, so the row shows the unknown text.
        synchronized(server.store()) { server.store().accountByPhone("13800000000").getAsJsonObject("profile").addProperty("traffic_type", "9") }
        val info = launch(PersonalInfoActivity::class.java)
        idleUntil { text(info, R.id.tv_massagist_daytime_fare_type) == info.getString(R.string.unknown) }
        // An introduction of only spaces counts as empty and is refused before any request.
        info.findViewById<EditText>(R.id.et_massagist_self_introduction).setText("  ")
        info.findViewById<View>(R.id.tv_right_text).performClick()
        assertEquals(info.getString(R.string.self_introduction_tips), latestToast())
        // An unknown fare type is sent back as it came; the server's refusal is shown.
        info.findViewById<EditText>(R.id.et_massagist_self_introduction).setText("擅长推拿")
        info.findViewById<View>(R.id.tv_right_text).performClick()
        idleUntil { latestDialog()?.findViewById<TextView>(R.id.tv_tips_content) != null }
        // The server's error text is shown in a dialog as received.
        assertEquals("参数错误：traffic_type取值无效", latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        // Puts traffic_type back to a value the screen knows, for any later test that loads this
        // profile.
        synchronized(server.store()) { server.store().accountByPhone("13800000000").getAsJsonObject("profile").addProperty("traffic_type", "1") }
        // The bound-phone row opens the phone screen with the loaded phone.
        info.findViewById<View>(R.id.cl_binding_phone).performClick()
        val bound = followStart(info, BindingPhoneActivity::class.java)
        // The bound-phone screen shows the prefix string followed by the phone the profile
        // returned.
        assertEquals(bound.getString(R.string.binding_phone_colon) + "13800000000", text(bound, R.id.tv_binding_phone))
    }

    @Test
    fun avatarTooSmallOrCancelledIsNotKept() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The current avatar URL, used to check that a cancelled upload puts it back.
        val before = account().getAsJsonObject("avatar")["avatar"].asString
        val avatar = launch(MassagistAvatarActivity::class.java)
        idleUntil { text(avatar, R.id.tv_similarity).isNotEmpty() }
        choose(avatar, avatar.findViewById(R.id.tv_upload_avatar), picture(avatar, "small.jpg", 20000))
        // The 20000-byte picture is refused on the device, with no upload, while 40000 bytes is
        // accepted, so the size limit lies between the two.
        assertEquals(avatar.getString(R.string.avatar_too_small_tips), latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        // After the refusal, the select area shows again, and tapping it reopens the selector.
        assertEquals(View.VISIBLE, avatar.findViewById<View>(R.id.cl_select_avatar).visibility)
        choose(avatar, avatar.findViewById(R.id.cl_select_avatar), picture(avatar, "other.jpg"))
        idleUntil { latestDialog()?.findViewById<View>(R.id.btn_cancel) != null }
        // The new picture is stored as soon as it is uploaded, before the user answers the dialog.
        assertTrue(account().getAsJsonObject("avatar")["avatar"].asString != before)
        latestDialog()!!.findViewById<View>(R.id.btn_cancel).performClick()
        // Cancelling sends a request that restores the previous avatar, which is why the wait
        // polls the store.
        idleUntil { account().getAsJsonObject("avatar")["avatar"].asString == before }
        idleUntil { avatar.findViewById<View>(R.id.cl_select_avatar).visibility == View.VISIBLE }
        // Cancelling keeps the screen open for another choice.
        assertTrue(!avatar.isFinishing)
    }

    private fun setWorkTime(start: String, end: String) = synchronized(server.store()) {
        server.store().accountByPhone("13800000000").getAsJsonObject("work_time")
            .apply { addProperty("work_start_time", start); addProperty("work_end_time", end) }
    }

    /** Sets hour and minute on the working-hours sheet that is showing, and confirms. */
    private fun pickTime(hour: Int, minute: Int) {
        // Finds the working-hours sheet by its start wheel, as pick does with loop_view.
        val sheet = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.loop_view_start_time) != null }
        // Hour positions count from 0, so position 22 is 22:00.
        sheet.findViewById<LoopView>(R.id.loop_view_start_time).setCurrentPosition(hour)
        // The minute wheel moves in 5-minute steps: 30 minutes is position 6 and 0 is position 0.
        // A minute that is not a multiple of 5 rounds down.
        sheet.findViewById<LoopView>(R.id.loop_view_end_time).setCurrentPosition(minute / 5)
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun workingHoursOvernight() {
        // Preset times the screen must show before they are changed.
        setWorkTime("09:00", "22:00")
        val time = launch(OrderTimeActivity::class.java)
        idleUntil { text(time, R.id.tv_start_time) == "09:00" }
        assertEquals("22:00", text(time, R.id.tv_bottom_end_time))
        time.findViewById<View>(R.id.tv_start_time).performClick()
        // Setting a start after the end makes the range overnight: 22:30 to 06:00.
        pickTime(22, 30)
        time.findViewById<View>(R.id.tv_end_time).performClick()
        pickTime(6, 0)
        time.findViewById<View>(R.id.bnt_submit).performClick()
        // An end earlier than the start is described in the dialog as the next day.
        assertEquals("您设置的接单时间为22:30 至次日06:00，确定提交吗？", latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        ShadowToast.reset()
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { time.isFinishing }
        assertEquals(time.getString(R.string.submit_succeed), latestToast())
        val saved = account().getAsJsonObject("work_time")
        // Times are stored as zero-padded HH:mm strings.
        assertEquals(listOf("22:30", "06:00"), listOf(saved["work_start_time"].asString, saved["work_end_time"].asString))
    }

    @Test
    fun workingHoursChecks() {
        setWorkTime("", "")
        val time = launch(OrderTimeActivity::class.java)
        // With no times stored, there is no text to wait for, so the wait uses the status view
        // reaching its content state.
        idleUntil { time.findViewById<MultipleStatusView>(R.id.multiple_status_view).viewStatus == MultipleStatusView.STATUS_CONTENT }
        time.findViewById<View>(R.id.bnt_submit).performClick()
        // The start time is checked before the end time.
        assertEquals(time.getString(R.string.start_time_tips), latestToast())
        time.findViewById<View>(R.id.tv_start_time).performClick()
        // Hour 8 at position 8 and minute 0 at position 0 give 08:00.
        pickTime(8, 0)
        time.findViewById<View>(R.id.bnt_submit).performClick()
        assertEquals(time.getString(R.string.end_time_tips), latestToast())
        // The same start and end mean taking orders all day.
        time.findViewById<View>(R.id.tv_end_time).performClick()
        pickTime(8, 0)
        time.findViewById<View>(R.id.bnt_submit).performClick()
        // Equal times bring up the all-day dialog instead of the range text.
        assertEquals(time.getString(R.string.order_time_setting_tips_2), latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        idleUntil { time.isFinishing }
        // An all-day setting stores the end equal to the start.
        assertEquals("08:00", account().getAsJsonObject("work_time")["work_end_time"].asString)
    }

    /** Solves the captcha [from] opened through [button] and hands its result back to [from]. */
    private fun captcha(from: Activity, button: Int) {
        from.findViewById<View>(button).performClick()
        // Kept so the captcha's result can be handed back as the reply to this exact request.
        val request = shadowOf(from).peekNextStartedActivity()
        val captcha = followStart(from, MassagistCaptchaActivity::class.java)
        // Passes in the JSON the captcha page would return, with a ticket and a random string, so
        // no web page is loaded.
        captcha.getVerificationResult("{\"ticket\":\"t1\",\"randstr\":\"r1\"}")
        idleUntil { captcha.isFinishing }
        // Returns the captcha's own result code and intent to the calling screen; that result is
        // what makes the caller send the code request.
        shadowOf(from).receiveResult(request, shadowOf(captcha).resultCode, shadowOf(captcha).resultIntent)
    }

    private fun openAdw(): CreateADWAccountActivity {
        // Marks the profile as not yet holding the other account. A successful create changes
        // create_adw to "2".
        synchronized(server.store()) { server.store().accountByPhone("13800000000").getAsJsonObject("profile").addProperty("create_adw", "1") }
        // The create screen reads the phone from the "data" bundle and shows it as the account.
        val bundle = Bundle().apply { putString("phone", "13800000000") }
        return launch(CreateADWAccountActivity::class.java, Intent().putExtra("data", bundle))
    }

    @Test
    fun createAdwAccount() {
        // The manufacturer decides which store package the download intent targets, as the
        // assertion on the package shows.
        ShadowBuild.setManufacturer("Xiaomi")
        val adw = openAdw()
        assertEquals(adw.getString(R.string.account_colon) + "13800000000", text(adw, R.id.tv_massagist_account))
        captcha(adw, R.id.tv_get_code)
        assertEquals(adw.getString(R.string.verification_code_succeed), latestToast())
        // lastCode reads the code the server issued for this phone, so the right code is entered
        // without reading any message.
        adw.findViewById<EditText>(R.id.et_verification_code).setText(server.lastCode("13800000000"))
        adw.findViewById<EditText>(R.id.et_password).setText("654321")
        adw.findViewById<View>(R.id.bnt_create_account).performClick()
        idleUntil { latestDialog()?.findViewById<View>(R.id.btn_download_adw_massagist) != null }
        val dialog = latestDialog()!!
        assertEquals(adw.getString(R.string.password_colon) + "654321", dialog.findViewById<TextView>(R.id.tv_password).text.toString())
        val tips = dialog.findViewById<RecyclerView>(R.id.rv_tips)
        idleUntil { tips.findViewHolderForAdapterPosition(0) != null }
        // The first tip row joins its texts into the first entry of adw_messages in the store.
        assertEquals(server.store().data().getAsJsonArray("adw_messages")[0].asString, texts(tips.getChildAt(0)).joinToString(""))
        dialog.findViewById<View>(R.id.btn_download_adw_massagist).performClick()
        val market = shadowOf(adw).nextStartedActivity
        assertEquals("market://details?id=com.andaowei.massagist", market.dataString)
        assertEquals("com.xiaomi.market", market.`package`)
        // The download button opens the market and finishes the create screen.
        assertTrue(adw.isFinishing)
        val saved = account()
        assertEquals("654321", saved.getAsJsonObject("adw")["password"].asString)
        // The password and the changed create_adw flag are both saved by the create request.
        assertEquals("2", saved.getAsJsonObject("profile")["create_adw"].asString)
    }

    @Test
    fun createAdwChecksAndServerMessage() {
        val adw = openAdw()
        val code = adw.findViewById<EditText>(R.id.et_verification_code)
        val password = adw.findViewById<EditText>(R.id.et_password)
        // Fills both fields, taps create and returns the newest toast; each check below toasts at
        // once, with no request.
        fun create(c: String, p: String): String? {
            code.setText(c); password.setText(p)
            adw.findViewById<View>(R.id.bnt_create_account).performClick()
            return latestToast()
        }
        // The checks run in this order: empty code, code not 6 digits, empty password, password
        // not 6 digits. Only "000000" with "123456" gets past them to the server.
        assertEquals(adw.getString(R.string.verification_code_tips), create("", ""))
        assertEquals(adw.getString(R.string.verification_code_right_tips), create("12345", ""))
        assertEquals(adw.getString(R.string.password_number_tips), create("123456", ""))
        assertEquals(adw.getString(R.string.password_number_right_tips), create("123456", "12345"))
        create("000000", "123456")
        idleUntil { latestDialog()?.findViewById<TextView>(R.id.tv_tips_content) != null }
        // A wrong code is turned down by the server, and its message is shown in a dialog.
        assertEquals("验证码错误或已过期", latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        // Leaving before the account exists asks first.
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        // Leaving without creating the account asks for confirmation, and the screen stays open
        // until it is confirmed.
        adw.findViewById<View>(R.id.tv_no_create_account).performClick()
        assertEquals(adw.getString(R.string.create_adw_account_quit), latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        assertTrue(!adw.isFinishing)
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(adw.isFinishing)
    }

    @Test
    fun bindANewPhoneThenLogInWithIt() {
        val newPhone = "13912345678"
        // Other tests look the account up by the seeded phone, so finally moves the phone back
        // even when an assertion fails.
        try {
            val info = launch(PersonalInfoActivity::class.java)
            idleUntil { text(info, R.id.tv_massagist_binding_phone).isNotEmpty() }
            info.findViewById<View>(R.id.cl_binding_phone).performClick()
            val bound = followStart(info, BindingPhoneActivity::class.java)
            bound.findViewById<View>(R.id.bnt_modification_binding_phone).performClick()
            val verify = followStart(bound, VerifyBindingPhoneActivity::class.java)
            // The verify screen shows the phone handed on from the bound-phone screen.
            assertEquals("13800000000", text(verify, R.id.tv_binding_phone))
            captcha(verify, R.id.tv_get_verification_code)
            verify.findViewById<EditText>(R.id.et_verification_code).setText(server.lastCode("13800000000"))
            verify.findViewById<View>(R.id.bnt_next_step).performClick()
            val change = followStart(verify, ChangeBindingPhoneActivity::class.java)
            change.findViewById<EditText>(R.id.et_new_phone).setText(newPhone)
            // The new number must be entered before the captcha, since the code is sent to that
            // number.
            captcha(change, R.id.tv_get_verification_code)
            change.findViewById<EditText>(R.id.et_verification_code).setText(server.lastCode(newPhone))
            ShadowToast.reset()
            change.findViewById<View>(R.id.bnt_confirm_modification).performClick()
            val login = followStart(change, LoginActivity::class.java)
            assertEquals(change.getString(R.string.modification_succeed), latestToast())
            // A successful change clears the stored token and opens Login, so the user must sign
            // in again.
            assertEquals("", KVCacheUtils.massagistToken)
            login.findViewById<EditText>(R.id.et_massagist_account).setText(newPhone)
            // The account keeps its password after the phone change, so logging in with the new
            // phone and "123456" reaches Main.
            login.findViewById<EditText>(R.id.et_password).setText("123456")
            login.findViewById<View>(R.id.iv_select).performClick()
            login.findViewById<View>(R.id.bnt_login).performClick()
            followStart(login, MainActivity::class.java)
        } finally {
            synchronized(server.store()) {
                // If the change never happened, no account matches the new phone and the lookup
                // gives null, so the safe calls skip the restore.
                server.store().accountByPhone(newPhone)?.getAsJsonObject("profile")?.addProperty("phone", "13800000000")
            }
        }
    }

    @Test
    fun phoneChangeChecksTheCodes() {
        val verify = launch(VerifyBindingPhoneActivity::class.java,
            Intent().putExtra("data", Bundle().apply { putString("phone", "13800000000") }))
        val code = verify.findViewById<EditText>(R.id.et_verification_code)
        // An empty code is refused before any request.
        verify.findViewById<View>(R.id.bnt_next_step).performClick()
        assertEquals(verify.getString(R.string.verification_code_tips), latestToast())
        code.setText("123456")
        verify.findViewById<View>(R.id.bnt_next_step).performClick()
        // A code typed before any code was sent is refused locally.
        assertEquals(verify.getString(R.string.verification_code_send_tips), latestToast())
        captcha(verify, R.id.tv_get_verification_code)
        // Enters a code that cannot match the issued one: 000001 when the issued code is 000000,
        // otherwise 000000.
        code.setText(if (server.lastCode("13800000000") == "000000") "000001" else "000000")
        verify.findViewById<View>(R.id.bnt_next_step).performClick()
        assertEquals(verify.getString(R.string.verification_code_error), latestToast())
        // A wrong code starts no next screen.
        assertNull(shadowOf(verify).peekNextStartedActivity())

        val change = launch(ChangeBindingPhoneActivity::class.java, Intent().putExtra("data",
            Bundle().apply { putString("phone", "13800000000"); putString("code", server.lastCode("13800000000")) }))
        val newPhone = change.findViewById<EditText>(R.id.et_new_phone)
        change.findViewById<View>(R.id.tv_get_verification_code).performClick()
        // An empty new phone is refused, then a 10-digit one; an 11-digit number passes the check.
        assertEquals(change.getString(R.string.new_phone_tips), latestToast())
        newPhone.setText("1391234567")
        change.findViewById<View>(R.id.tv_get_verification_code).performClick()
        assertEquals(change.getString(R.string.phone_right_tips), latestToast())
        newPhone.setText("13912345679")
        change.findViewById<EditText>(R.id.et_verification_code).setText("123456")
        change.findViewById<View>(R.id.bnt_confirm_modification).performClick()
        // The send-first check applies here too, before any code has gone to the new number.
        assertEquals(change.getString(R.string.verification_code_send_tips), latestToast())
        captcha(change, R.id.tv_get_verification_code)
        // Same mismatch trick as above, for the new number's code.
        change.findViewById<EditText>(R.id.et_verification_code).setText(if (server.lastCode("13912345679") == "000000") "000001" else "000000")
        change.findViewById<View>(R.id.bnt_confirm_modification).performClick()
        idleUntil { latestDialog()?.findViewById<TextView>(R.id.tv_tips_content) != null }
        assertEquals("验证码错误或已过期", latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        // The refused change leaves the stored phone as it was.
        assertEquals("13800000000", account().getAsJsonObject("profile")["phone"].asString)
    }

    /** The seeded album (two photos, editable), with a video and cover when [withVideo]. */
    private fun setAlbum(withVideo: Boolean) = synchronized(server.store()) {
        // Builds one file entry in which file_url and file_url_big both point at the served path
        // of the key.
        fun file(key: String) = JsonObject().apply {
            addProperty("file_key", key); addProperty("file_url", server.baseUrl() + "files/" + key)
            addProperty("file_url_big", server.baseUrl() + "files/" + key)
        }
        val album = server.store().accountByPhone("13800000000").getAsJsonObject("album")
        // Marks the album as editable, so the screen allows changes and submit.
        album.addProperty("can_edit", "1")
        album.add("imageLists", JsonArray().apply { add(file("massage_album/1001/room1.png")); add(file("massage_album/1001/room2.png")) })
        // Drops any video left over, so withVideo = false really means no video and no cover.
        album.remove("videoInfo"); album.remove("videoCoverInfo")
        if (withVideo) {
            album.add("videoInfo", file("massage_album/1001/walk.mp4"))
            album.add("videoCoverInfo", file("massage_album/1001/cover.png"))
        }
    }

    /**
     * Waits until the holder at count - 1 is bound, so every cell up to it can be read.
     */
    private fun grid(album: Activity, count: Int): RecyclerView =
        album.findViewById<RecyclerView>(R.id.rv_photo).also { grid -> idleUntil { grid.findViewHolderForAdapterPosition(count - 1) != null } }

    @Test
    fun photoAlbumWithCompressedVideoAndCover() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        setAlbum(withVideo = false)
        val album = launch(MassagistPhotoAlbumActivity::class.java)
        // The grid holds the two seeded photos plus the add cell, which sits at position 2.
        val grid = grid(album, 3)
        val photo = picture(album, "room3.jpg")
        choose(album, grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById(R.id.ll_select_image), photo)
        // A 3 MB, 10 s video is over 200 KB/s, so it goes through the compressor first.
        val video = picture(album, "walk.mp4", 3 * 1024 * 1024, "video/mp4", 10_000)
        // The shadow retriever has no duration for a file it never saw, so the test registers
        // 10000 ms for the video's path.
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "10000")
        choose(album, album.findViewById(R.id.ll_select_video), video)
        val cover = picture(album, "cover.jpg")
        choose(album, album.findViewById(R.id.ll_select_video_cover), cover)
        ShadowToast.reset()
        album.findViewById<View>(R.id.tv_right_text).performClick()
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming replaces the prompt with the upload-progress dialog.
        assertTrue(latestDialog() is AlbumUploadDialog)
        // Compressing and uploading can take longer than the default wait, so the wait runs up to
        // 30000 ms.
        idleUntil(30000) { album.isFinishing }
        assertEquals(album.getString(R.string.submit_succeed_review), latestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(album).resultCode)
        // The compressed copy is written to the app's Movies folder as "result_" plus the source
        // name.
        assertTrue(File(album.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "result_walk.mp4").isFile)
        val saved = account().getAsJsonObject("album")
        val keys = saved.getAsJsonArray("imageLists").map { it.asJsonObject["file_key"].asString }
        assertEquals(3, keys.size)
        assertTrue(keys.containsAll(listOf("massage_album/1001/room1.png", "massage_album/1001/room2.png")))
        // The new photo's key is the only one outside the seeded room prefix, which is how it is
        // picked from the three.
        assertArrayEquals(File(photo.path).readBytes(), server.uploadedFile(keys.first { !it.startsWith("massage_album/1001/room") }))
        assertArrayEquals(File(video.path).readBytes(), server.uploadedFile(saved.getAsJsonObject("videoInfo")["file_key"].asString))
        assertArrayEquals(File(cover.path).readBytes(), server.uploadedFile(saved.getAsJsonObject("videoCoverInfo")["file_key"].asString))
    }

    @Test
    fun photoAlbumChecks() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        setAlbum(withVideo = true)
        val album = launch(MassagistPhotoAlbumActivity::class.java)
        grid(album, 3)
        album.findViewById<View>(R.id.tv_right_text).performClick()
        // Submitting the album exactly as loaded only toasts.
        assertEquals(album.getString(R.string.no_modification_operation), latestToast())
        // Videos shorter than 5 s or longer than 15 s are refused by the selector.
        album.findViewById<View>(R.id.iv_video_bad_symbol).performClick()
        // 4000 ms is under 5 s and gets the first time tip.
        choose(album, album.findViewById(R.id.ll_select_video), picture(album, "short.mp4", 1000, "video/mp4", 4_000))
        assertEquals(album.getString(R.string.video_time_tips_1), latestToast())
        // 16000 ms is over 15 s and gets the second time tip.
        choose(album, album.findViewById(R.id.ll_select_video), picture(album, "long.mp4", 1000, "video/mp4", 16_000))
        assertEquals(album.getString(R.string.video_time_tips_2), latestToast())
        // After both refusals, the video slot stays empty and can still be chosen.
        assertEquals(View.VISIBLE, album.findViewById<View>(R.id.ll_select_video).visibility)
        // A cover without a video is not sent.
        album.findViewById<View>(R.id.tv_right_text).performClick()
        // The cover is left while its video was removed, so submit stops with this dialog.
        assertEquals(album.getString(R.string.video_cover_error), latestDialog()!!.findViewById<TextView>(R.id.tv_tips_content).text.toString())
        latestDialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        // Deleting every photo leaves nothing to submit.
        repeat(2) { grid(album, 2).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_bad_symbol).performClick() }
        album.findViewById<View>(R.id.tv_right_text).performClick()
        assertEquals(album.getString(R.string.please_add_picture), latestToast())
        // None of the refused submits reached the server, so the stored video is untouched.
        assertEquals("massage_album/1001/walk.mp4", account().getAsJsonObject("album").getAsJsonObject("videoInfo")["file_key"].asString)
    }

    @Test
    fun playTheAlbumVideo() {
        setAlbum(withVideo = true)
        val album = launch(MassagistPhotoAlbumActivity::class.java)
        grid(album, 3)
        // Tapping the video thumbnail opens the player with the stored video URL.
        album.findViewById<View>(R.id.riv_video).performClick()
        val player = followStart(album, MassagistVideoActivity::class.java)
        val view = player.findViewById<VideoView>(R.id.video_view)
        // The stream is opened with headers, a form Robolectric's VideoView does not record: read the view's own fields.
        assertEquals(server.baseUrl() + "files/massage_album/1001/walk.mp4", ReflectionHelpers.getField<Any>(view, "mUri").toString())
        // The player adds a Referer header to every request for the stream.
        assertEquals(mapOf("Referer" to "https://www.massage-app.example/"), ReflectionHelpers.getField<Map<String, String>>(view, "mHeaders"))
        val video = shadowOf(view)
        // A loading dialog shows until the player reports it is prepared.
        assertTrue(latestDialog() != null)
        // Calls the prepared listener as the media player would, which closes the loading dialog.
        video.onPreparedListener.onPrepared(null)
        assertNull(latestDialog())
        player.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(player.isFinishing)
    }

    @Test
    fun videoPlaybackErrorDropsTheLocalFile() {
        // Ten zero bytes, only there so the player has a local file to open and then delete.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "bad.mp4").apply { writeBytes(ByteArray(10)) }
        val player = launch(MassagistVideoActivity::class.java,
            Intent().putExtra("data", Bundle().apply { putString("url", ""); putString("path", file.path) }))
        val video = shadowOf(player.findViewById<VideoView>(R.id.video_view))
        assertEquals(file.path, video.videoPath)
        // Calls the error listener as the media player would on an IO error.
        video.onErrorListener.onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO)
        assertEquals("播放错误", latestToast())
        // On a playback error, the player toasts and deletes the local file.
        assertTrue(!file.exists())
    }

    @Test
    fun updateComparePhotoThroughFaceCheck() {
        // The compare-photo flow uses the camera, so only the camera permission is granted.
        grant(Manifest.permission.CAMERA)
        val avatar = launch(MassagistAvatarActivity::class.java)
        idleUntil { text(avatar, R.id.tv_similarity).isNotEmpty() }
        avatar.findViewById<View>(R.id.tv_change_compare_photo).performClick()
        // Waits for a dialog whose texts include the first update tip; the check ignores any other
        // dialog.
        idleUntil { latestDialog()?.let { texts(it.window!!.decorView) }?.contains(avatar.getString(R.string.compare_photo_update_tips_1)) == true }
        val a = account().getAsJsonObject("avatar")
        // In the seeded data, the avatar and the compare picture are the same URL.
        assertEquals(a["avatar"].asString, a["picture"].asString)
        clickText(latestDialog()!!.window!!.decorView, avatar.getString(R.string.confirm))
        // After confirming, the similarity shows the stored score followed by "%".
        assertEquals(a["score"].asString + "%", text(avatar, R.id.tv_similarity))
    }
}
