/*
 * Checks the analytics SDK's start-up wiring in the real application under Robolectric. The init
 * provider declared in the manifest is looked up and created, which is expected to build
 * BaseClient.client; that client's receiver then turns a logout broadcast into a tracked event and
 * a cached value. A manifest-declared receiver turns a fused location result into one location
 * event. PersistentCookieStore writes cookies through the app context, so a second store reads
 * them back. Event.trackedEvents is shared process state, which is why the location test only
 * looks at events added after its own broadcast.
 */
package com.valvilio.tech.mobile.analytics

import analytics2.BaseClient
import analytics2.Event
import analytics2.LocalCache
import analytics2.PersistentCookieStore
import android.content.ContentProvider
import android.content.Intent
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationResult
import jp.co.ixralia.fril.FrilApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.CookieManager
import java.net.HttpCookie
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class AnalyticsInitContentProviderTest {

    /** On a device the manifest's provider runs at start; Robolectric creates it only when asked. */
    @Test
    fun theInitProviderCreatesTheSdkClientWithTheAppsSettings() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is FrilApplication)
        // The provider is found by its authority in the merged manifest; the !! fails the test at
        // once if no provider declares it.
        val declared = app.packageManager.resolveContentProvider("jp.co.ixralia.fril.AnalyticsInitContentProvider", 0)!!
        // The class is loaded by the name the manifest declares, so the test follows the
        // declaration. The unchecked cast is needed because setupContentProvider wants a Class of
        // a ContentProvider subtype and Class.forName returns Class<*>.
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(declared.name) as Class<ContentProvider>, declared.authority)

        val client = BaseClient.client!!
        // the app's manifest sets none of the SDK's switches, so their defaults hold
        assertTrue(client.isReady)
        assertTrue((client.cookieStore as PersistentCookieStore).hostFilterEnabled)
        assertFalse(client.sendEnabled.get())

        // the client's receiver takes the logout broadcast (as the user SDK's logout button sends it)
        app.sendBroadcast(Intent("com.valvilio.esd.sdk.events.user.logout").putExtra("logoutMethod", "single").setPackage(app.packageName))
        // The broadcast is only queued on the main looper, so it has to be idled before the
        // receiver has run and the assertions can see its effects.
        shadowOf(Looper.getMainLooper()).idle()
        // The logout event must be the most recent tracked event. Any event tracked after the
        // receiver's would make this assertion fail.
        assertEquals("_rem_logout", Event.trackedEvents.last().eventType)
        assertEquals("single", LocalCache.instance!!.prefs.getString("logoutMethod", null))
    }

    @Test
    fun theDeclaredLocationReceiverSendsEachFixAsALocationEvent() {
        // trackedEvents keeps growing across tests in the same process, so the count is taken
        // first and only later events are examined.
        val before = Event.trackedEvents.size
        val fix = Location("fused").apply { latitude = 35.0; longitude = 139.0; time = 1_000L }
        // The package is set on the intent so that the broadcast reaches the receiver the app's
        // manifest declares for this action.
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent("com.valvilio.tech.mobile.analytics.geo.action.PROCESS_UPDATES")
                .setPackage("jp.co.ixralia.fril")
                .putExtra("com.google.android.gms.location.EXTRA_LOCATION_RESULT", LocationResult.create(listOf(fix)))
        )
        // As with the logout broadcast, delivery happens only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()

        // drop(before).single() fails both when the fix produced no event and when it produced
        // more than one.
        val sent = Event.trackedEvents.drop(before).single()
        assertEquals("_rem_location", sent.eventType)
        assertEquals(35.0, sent.parameters["latitude"])
    }

    /** The SDK keeps its "rp" cookie across starts: a new store reads back what the last one saved. */
    @Test
    fun theRpCookieOutlivesTheCookieStore() {
        val app = RuntimeEnvironment.getApplication()
        val uri = URI.create("https://tracker.vendor.example/")
        // maxAge 3600 keeps the cookie from counting as expired when it is read back a moment
        // later.
        PersistentCookieStore(CookieManager().cookieStore, uri.toString(), app)
            .add(uri, HttpCookie("rp", "r-1").apply { path = "/"; maxAge = 3600 })

        // The second store wraps a fresh CookieManager's empty in-memory store, so the cookie can
        // only come from what the first store saved through the app context.
        val restored = PersistentCookieStore(CookieManager().cookieStore, uri.toString(), app).get(uri)
        assertEquals(listOf("rp" to "r-1"), restored.map { it.name to it.value })
    }
}
