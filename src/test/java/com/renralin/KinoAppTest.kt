/*
 * Robolectric tests that start MainActivity with KinoApp's real injection and check the wiring,
 * Pinch tracking and Google sign-in. The tests share both preference files, the Pinch object and
 * the log. Each test arranges preferences before start(), because start-up reads them.
 */
package com.renralin

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import com.fluxloop.pinch.sdk.Pinch
import com.renralin.di.viewModels.KinoViewModelFactory
import com.renralin.helpers.PureHelper
import com.renralin.mvvm.main.MainActivity
import com.renralin.mvvm.main.ticket.whoshared.WhoSharedFragment
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class KinoAppTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = app.getSharedPreferences("kino", Context.MODE_PRIVATE)
    private val config = app.getSharedPreferences("remote_config", Context.MODE_PRIVATE)

    @Before
    fun setUp() {
        // Pinch is a process-wide object, so its started flag has to be reset between tests.
        Pinch.stop()
        config.edit().putBoolean("enable_pure", true).commit()
    }

    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Collects every Pinch log line from this test, in order.
     */
    private fun sent() = ShadowLog.getLogsForTag("Pinch").joinToString("\n") { it.msg }

    /**
     * Returns the editor uncommitted so callers can add keys before commit().
     */
    private fun login() = preferences.edit().putStringSet("cookies", setOf("mars_token=t")).putString("fcm_token", "fcm")

    @Test
    fun startsInjected() {
        val activity = start()
        assertTrue(activity.application is KinoApp)
        // Singleton scope means the activity and PureHelper share one RemoteConfigHelper.
        assertSame(activity.remoteConfigHelper, activity.pureHelper.remoteConfigHelper)
    }

    @Test
    fun injectsWhoSharedFragment() {
        val fragment = WhoSharedFragment()
        // commitNow attaches the fragment synchronously, so injection has run before the assert.
        start().fragmentManager.beginTransaction().add(fragment, null).commitNow()
        assertTrue(fragment.viewModelFactory is KinoViewModelFactory)
    }

    @Test(expected = IllegalArgumentException::class)
    fun factoryRejectsUnknownViewModel() {
        KinoViewModelFactory(emptyMap()).create(ViewModel::class.java)
    }

    @Test
    fun tracksByCookieAndPerformanceMode() {
        login().commit()
        start()
        assertTrue(Pinch.started)
        assertEquals("fcm", Pinch.messagingId)
        // No user has been saved yet, so the expected UserInfo is empty.
        assertEquals("metadata UserInfo: {}", sent())
        preferences.edit().remove("cookies").commit()
        // Without cookies, the test expects Pinch to be stopped and the messaging id to be
        // cleared.
        start()
        assertFalse(Pinch.started)
        assertEquals("", Pinch.messagingId)
        // With the cookie back but performance_enable set, tracking must stay off.
        login().putBoolean("performance_enable", true).commit()
        start()
        assertFalse(Pinch.started)
    }

    @Test
    fun sendsEventsWhileEnabled() {
        login().commit()
        val pureHelper = start().pureHelper
        pureHelper.pinchShareMovie("Dune")
        // getConfig rereads preferences on each call, so disabling pure here must silence the
        // comment event.
        config.edit().putBoolean("enable_pure", false).commit()
        pureHelper.pinchSendComment("Dune")
        assertEquals("metadata UserInfo: {}\nevent User share a movie: {\"Title\":\"Dune\"}", sent())
    }

    @Test
    fun privacyDashboardFollowsMessagingId() {
        val url = PureHelper.userDataUrl
        // userDataUrl must be recomputed from the current messaging id on each read.
        Pinch.messagingId = "other"
        assertNotEquals(url, PureHelper.userDataUrl)
    }

    @Test
    fun signsInWithGoogleWhenConnected() {
        shadowOf(AccountManager.get(app)).addAccount(Account("ann@x", "com.google"))
        // Set before the first sign-in, which is when the lazy delegate reads googleAppId.
        config.edit().putString("google_app_id", "server").commit()
        val activity = start()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // With the default network inactive, the test expects sign-in to log nothing.
        connectivity.setDefaultNetworkActive(false)
        activity.signInWithGoogle()
        assertEquals("", sent())
        connectivity.setDefaultNetworkActive(true)
        activity.signInWithGoogle()
        // There is no login() here, so start-up sent nothing; only the sign-in metadata appears.
        assertEquals("metadata UserInfo: {\"userRegisterType\":\"google\",\"userId\":\"ann@x\",\"userName\":\"ann\"}", sent())
    }
}
