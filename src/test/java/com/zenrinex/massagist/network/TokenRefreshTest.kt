package com.zenrinex.massagist.network

import com.bradano.common.bean.TokenBean
import com.google.gson.Gson
import com.zenrinex.massagist.TestBackend
import com.zenrinex.massagist.followStart
import com.zenrinex.massagist.idleUntil
import com.zenrinex.massagist.launch
import com.zenrinex.massagist.texts
import com.zenrinex.massagist.ui.login.activity.LoginActivity
import com.zenrinex.massagist.ui.maim.MainActivity
import com.zenrinex.massagist.utils.KVCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The stored token on a 401: refreshed and the call retried, or, when the refresh is refused, back to login. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {
    private val server = TestBackend.server

    /**
     * Null when nothing is stored or the stored JSON holds no token.
     */
    private fun storedToken() = Gson().fromJson(KVCacheUtils.massagistToken, TokenBean::class.java)?.token

    @Test
    fun expiredTokenIsRefreshedAndStored() {
        TestBackend.storeLogin()
        val old = storedToken()
        server.expireTokens()
        val main = launch(MainActivity::class.java)
        // Waits until the refresh has replaced the stored token.
        idleUntil { storedToken() != old }
        assertNotEquals("", storedToken().orEmpty())
        // The retried dashboard call went through with the new token: the home shows the technician.
        idleUntil { texts(main.window.decorView).contains("小林") }
        // No activity was started: the screen stayed put and did not go to login.
        assertEquals(null, shadowOf(main).peekNextStartedActivity())
    }

    @Test
    fun refusedRefreshLogsOut() {
        TestBackend.storeLogin()
        server.expireTokens()
        server.revokeRefreshTokens()
        val main = launch(MainActivity::class.java)
        followStart(main, LoginActivity::class.java)
        // Logging out leaves an empty string, not null, as the stored token.
        assertEquals("", KVCacheUtils.massagistToken)
    }

    @Test
    fun unauthorisedWithoutStoredTokenLogsOut() {
        // With no token to send or refresh with, the first call ends at login.
        KVCacheUtils.massagistToken = ""
        val main = launch(MainActivity::class.java)
        followStart(main, LoginActivity::class.java)
    }
}
