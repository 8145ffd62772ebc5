/*
 * Each test sets the stored first-run flag and token, launches LaunchActivity, and checks which
 * dialog shows, which activity it starts and what is stored. The TestSupport helpers wait for the
 * next started activity and tap views by their text.
 */
package com.bradano.thirtymin_technician

import com.zenrinex.massagist.R
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.clickText
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.latestDialog
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Permission

/** The start: the consent dialog on first run, then login or the main screen by the stored token. */
@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {

    @Test
    fun firstRunAgreeingStoresConsentAndOpensLogin() {
        TestBackend.server
        KVCacheUtils.isFirstEntryMassagistApp = true
        KVCacheUtils.massagistToken = null
        val launch = launch(LaunchActivity::class.java)
        val dialog = checkNotNull(latestDialog()) { "no consent dialog" }
        clickText(dialog.window!!.decorView, "同意")
        assertFalse(KVCacheUtils.isFirstEntryMassagistApp)
        val login = followStart(launch, LoginActivity::class.java)
        // Leaving for login finishes the launch screen.
        assertTrue(launch.isFinishing)
        assertNotNull(login.findViewById(R.id.bnt_login))
    }

    @Test
    fun storedTokenOpensMainScreenWithoutDialog() {
        TestBackend.storeLogin()
        val launch = launch(LaunchActivity::class.java)
        // Not the first run, so no consent dialog appears.
        assertEquals(null, latestDialog())
        val main = followStart(launch, MainActivity::class.java)
        val bar = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation_bar)
        assertEquals(3, bar.menu.size())
        assertNotNull(main.supportFragmentManager.findFragmentByTag("home"))
    }

    @Test
    fun blankTokenOpensLogin() {
        KVCacheUtils.isFirstEntryMassagistApp = false
        // A token of only spaces counts as no login; followStart fails if any other activity is
        // started.
        KVCacheUtils.massagistToken = "  "
        followStart(launch(LaunchActivity::class.java), LoginActivity::class.java)
    }

    @Test
    fun decliningConsentEndsTheProcess() {
        KVCacheUtils.isFirstEntryMassagistApp = true
        val launch = launch(LaunchActivity::class.java)
        val exits = mutableListOf<Int>()
        val previous = System.getSecurityManager()
        // Stands in for the process exit: checkExit records the status and throws, so System.exit
        // returns to the test instead of ending the JVM. checkPermission allows everything else,
        // including putting the old manager back.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            // runCatching swallows the SecurityException thrown out of the click.
            runCatching { clickText(latestDialog()!!.window!!.decorView, "不同意") }
        } finally {
            System.setSecurityManager(previous)
        }
        assertEquals(listOf(0), exits)
        // Declining leaves the first-run flag set, so the dialog shows again on the next start.
        assertTrue(KVCacheUtils.isFirstEntryMassagistApp)
        assertFalse(launch.isFinishing)
    }
}
