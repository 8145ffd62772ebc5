package com.zenrinex.massagist

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradano.common.bean.TokenBean
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import com.zenrinex.massagist.utils.KVCacheUtils
import com.zenrinex.massagist.widget.capture.CameraPreviews
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.backend.BackendServer

/**
 * Test support: one backend stand-in per test JVM, with the app's base-URL setting pointed at it, and
 * helpers that let the main looper, Rx timers and OkHttp threads run until a screen reaches a state.
 */
object TestBackend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("massagist.base_url", it.baseUrl()) }
    }

    /** Logs the seeded technician in through the stand-in and stores the token as the login screen does. */
    fun storeLogin(phone: String = "13800000000", password: String = "123456") {
        server
        KVCacheUtils.isFirstEntryMassagistApp = false
        val body = FormBody.Builder().add("phone", phone).add("pass_word", password).add("device", "android")
            .add("login_type", "1").add("verify_code", "").build()
        val request = Request.Builder().url(server.baseUrl() + "apiv2/massage/login").post(body).build()
        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val data = JsonParser.parseString(json).asJsonObject["data"]
        KVCacheUtils.massagistToken = Gson().toJson(Gson().fromJson(data, TokenBean::class.java))
    }
}

/** Runs the main looper, with short real pauses for the background threads, until [condition] holds. */
fun idleUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not reached in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Starts an activity as the launcher would (created, started, resumed, visible). */
fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T =
    (if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)).setup().get()

/** Waits for [from] to start another activity and brings that one up; returns it. */
fun <T : Activity> followStart(from: Activity, expected: Class<T>): T {
    var next: Intent? = null
    idleUntil { next = shadowOf(from).peekNextStartedActivity(); next != null }
    val intent = shadowOf(from).nextStartedActivity
    check(intent.component?.className == expected.name) { "started ${intent.component?.className}, not ${expected.name}" }
    return launch(expected, intent)
}

/** Texts of the visible TextViews under [view], in layout order. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

/** The text of the latest toast: the app's toasts carry their own view with the text in tv_content. */
fun latestToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    toast.view?.findViewById<TextView>(com.bradano.common.R.id.tv_content)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()
}

fun clickText(root: View, text: String) {
    fun find(v: View): View? = when {
        v is TextView && v.text?.toString() == text && v.visibility == View.VISIBLE -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    checkNotNull(find(root)) { "no visible '$text' in ${texts(root)}" }.performClick()
}

/** Waits for a showing dialog that holds [text]. */
fun dialogWith(text: String): Dialog {
    var found: Dialog? = null
    idleUntil {
        found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && text in texts(it.window!!.decorView) }
        found != null
    }
    return found!!
}

fun Dialog.tapText(text: String) {
    clickText(window!!.decorView, text)
    shadowOf(Looper.getMainLooper()).idle()
}

/** The host's camera (ShadowCamera): one front camera, its sensor turned 270 degrees as on most phones. */
fun addFrontCamera() = ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply {
    facing = Camera.CameraInfo.CAMERA_FACING_FRONT
    orientation = 270
})

/**
 * An NV21 frame as the host camera gives it (640x480, its preview size, in the sensor's turn): a dark
 * ground with, when [face], a skin-toned oval in the middle.
 */
fun cameraFrame(face: Boolean): ByteArray {
    val width = 640
    val height = 480
    val frame = ByteArray(width * height * 3 / 2)
    for (y in 0 until height) for (x in 0 until width) {
        val dx = (x - width / 2) / 170.0
        val dy = (y - height / 2) / 130.0
        val skin = face && dx * dx + dy * dy <= 1
        frame[y * width + x] = (if (skin) 174 else 40).toByte()
        if (x % 2 == 0 && y % 2 == 0) {
            // V then U for each 2x2 block.
            frame[width * height + y / 2 * width + x] = (if (skin) 153 else 128).toByte()
            frame[width * height + y / 2 * width + x + 1] = (if (skin) 106 else 128).toByte()
        }
    }
    return frame
}

/**
 * Waits for the check-in [screen]'s preview to open the camera, gives the preview its surface as the
 * display would, and hands [frame] to the camera's preview callback, as a camera streams, until [until].
 */
fun streamFrames(screen: Activity, frame: ByteArray, until: () -> Boolean) {
    var preview: SurfaceView? = null
    var camera: Camera? = null
    idleUntil {
        preview = screen.findViewById<ViewGroup>(R.id.circle_camera_layout).getChildAt(0) as SurfaceView?
        camera = preview?.let { CameraPreviews::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(it) as Camera? }
        camera != null
    }
    if (!shadowOf(camera).isPreviewing) {
        val holder = shadowOf(preview).fakeSurfaceHolder
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
    }
    idleUntil {
        shadowOf(camera).invokePreviewCallback(frame)
        until()
    }
}
