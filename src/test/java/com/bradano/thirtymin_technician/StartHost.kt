package com.bradano.thirtymin_technician

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.addFrontCamera
import com.zenrinex.massagist.cameraFrame
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.latestToast
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.streamFrames
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.home.activity.MassagistSignInActivity
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start (README): the launcher activity under Robolectric with the backend stand-in, as a user goes
 * through it on first run: the consent dialog, agree, the login screen, log in as the seeded technician,
 * the main screen and its three tabs, then the check-in on Home twice: with location and face check, and
 * (checked in) on the camera screen, the host giving a front camera and a frame with a face. It prints
 * what each screen shows. Not a test: run it by name
 * (`-Dtest=StartHost`); the phone and password can be given as -Dstart.phone / -Dstart.password.
 */
@RunWith(RobolectricTestRunner::class)
class StartHost {
    private fun show(title: String, activity: Activity) {
        // Lets the screen's requests to the stand-in land before it is printed.
        val until = System.currentTimeMillis() + 2000
        idleUntil { System.currentTimeMillis() > until }
        println("== $title: ${activity.javaClass.simpleName} \"${activity.title}\"")
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    @Test
    fun start() {
        println("backend stand-in at ${TestBackend.server.baseUrl()}")
        KVCacheUtils.isFirstEntryMassagistApp = true
        KVCacheUtils.massagistToken = null
        val launch = launch(LaunchActivity::class.java)
        show("launch", launch)
        val consent = checkNotNull(latestDialog()) { "no consent dialog" }
        println("== consent dialog")
        texts(consent.window!!.decorView).forEach { println("   $it") }
        clickText(consent.window!!.decorView, "同意")
        println("-- tapped 同意")
        val login = followStart(launch, LoginActivity::class.java)
        show("login", login)
        login.findViewById<EditText>(R.id.et_massagist_account).setText(System.getProperty("start.phone", "13800000000"))
        login.findViewById<EditText>(R.id.et_password).setText(System.getProperty("start.password", "123456"))
        login.findViewById<android.view.View>(R.id.iv_select).performClick()
        login.findViewById<android.view.View>(R.id.bnt_login).performClick()
        println("-- typed phone and password, ticked the agreement, tapped log in")
        val main = followStart(login, MainActivity::class.java)
        val bar = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)
        for (item in listOf(R.id.massagist_bottom_bar_home, R.id.massagist_bottom_bar_order, R.id.massagist_bottom_bar_mine)) {
            bar.selectedItemId = item
            show("main, tab ${bar.menu.findItem(item).title}", main)
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        addFrontCamera()
        bar.selectedItemId = R.id.massagist_bottom_bar_home
        ShadowToast.reset()
        main.findViewById<View>(R.id.ll_massagist_sign_in).performClick()
        idleUntil { latestToast() != null }
        println("-- granted camera and location, tapped 签到: ${latestToast()}")
        show("main, tab ${bar.menu.findItem(R.id.massagist_bottom_bar_home).title}", main)
        main.findViewById<View>(R.id.ll_massagist_sign_in).performClick()
        val signIn = followStart(main, MassagistSignInActivity::class.java)
        show("check-in", signIn)
        val tips = signIn.findViewById<TextView>(R.id.tv_recognition_tips)
        streamFrames(signIn, cameraFrame(face = true)) { tips.text.toString() == signIn.getString(R.string.face_recognition_success) }
        show("check-in, a frame with a face", signIn)
        ShadowToast.reset()
        signIn.findViewById<View>(R.id.bnt_sign_in).performClick()
        idleUntil { signIn.isFinishing }
        println("-- tapped 签到: ${latestToast()}")
    }
}
