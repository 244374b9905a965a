/*
 * Exercises the settings menu through its view model's menu items. Each test opens the screen with
 * the intent factory, taps an ActionItem by its title resource id and reads the next started
 * activity from the Robolectric shadow. Some tests assert on analytics hits, a cache file or
 * cookies. open and tap both idle the main looper so that posted work has run before anything is
 * checked. The last test also builds a logged-in MainActivity under the settings screen so that
 * the sign-out's restart can be seen.
 */
package jp.co.ixralia.fril.ui.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.webkit.CookieManager
import app.messaging.UiString
import app.analytics.MeasurementProtocolTracker
import com.google.android.gms.analytics.Tracker
import app.component.AppComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.waitFor
import user.Authentication

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val stub = ApiStubServer.start()

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    private fun open(): SettingsActivity {
        // The drawer's settings entry opens the screen through the intent factory.
        val intent = SettingsActivity.IntentFactory.createIntentDefault(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Runs the work the setup posted, so the menu items exist before a tap.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SettingsActivity.tap(titleResourceId: Int) {
        // single throws unless exactly one ActionItem has this title id, so every id passed in
        // must match one menu entry; idling afterwards lets the click's posted work run.
        viewModel.menuItems.filterIsInstance<SettingItem.ActionItem>().single { it.titleResourceId == titleResourceId }.onClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theMenuOpensTheNotificationSettingsAndTheSmsCheck() {
        val activity = open()

        activity.tap(0x7f130683)

        // nextStartedActivity removes the intent from the shadow's queue, so the next read sees
        // the following start.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(NotificationSettingActivity::class.java.name, started.component!!.className)

        // The SMS entry opens the phone check through the screen's result launcher.
        activity.tap(0x7f130681)
        val sms = shadowOf(activity).nextStartedActivity
        assertEquals("jp.co.ixralia.fril.ui.verification.SmsVerificationActivity", sms.component!!.className)
    }

    @Test
    fun theProfileEntryOpensTheProfileEditor() {
        val activity = open()

        activity.tap(0x7f130682)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals("jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity", started.component!!.className)
    }

    @Test
    fun thePersonalInfoEntryIsTrackedAndOpensTheIdentityPage() {
        val activity = open()

        activity.tap(0x7f130680)

        val started = shadowOf(activity).nextStartedActivity
        // Trimming the slash keeps the path from doubling, e.g. a base ending in "/" would
        // otherwise give "//v2/user_identity".
        assertEquals("${stub.baseUrl.trimEnd('/')}/v2/user_identity?from=user_settings", started.getStringExtra("url"))
        // Reflection opens MeasurementProtocolTracker's private tracker field so that its sent
        // hits can be read; "&ea" is the hit's event action.
        val tracker = MeasurementProtocolTracker::class.java.getDeclaredField("tracker").apply { isAccessible = true }
        assertEquals("click_personal_info_setting", (tracker.get(activity.viewModel.googleAnalyticsTracker) as Tracker).sentHits.last()["&ea"])
    }

    @Test
    fun theRequiredProfileEntryOpensItsEditorWithoutTheGuide() {
        val activity = open()

        activity.tap(0x7f13067e)

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EditRequiredProfileActivity::class.java.name, started.component!!.className)
        // The fallback is true, so this passes only when the extra is explicitly false.
        assertEquals(false, started.getBooleanExtra("should_show_guide", true))
    }

    @Test
    fun aLinkedMembersIdConnectionEntryOpensTheConnectionPage() {
        // Serves the app with web set and marks user 7 as the current, connected user before the
        // screen opens.
        stub.serveTheApp(web = true)
        stub.reviews.currentUserId = 7
        stub.idConnections.connected += 7
        val activity = open()
        // The entry shows once the server says the account is linked.
        waitFor { activity.viewModel.menuItems.any { it is SettingItem.ActionItem && it.titleResourceId == 0x7f130685 } }

        activity.tap(0x7f130685)

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("${stub.baseUrl.trimEnd('/')}/acme/openid/connect?app=true&use_registration_form=false",
            shadowOf(activity).nextStartedActivity.getStringExtra("url"))
    }

    @Test
    fun theClearCachesEntryAsksForConfirmationAndClearsOnceConfirmed() {
        val activity = open()
        // A file in the image disk cache directory, whose deletion shows that clearing ran.
        val cached = java.io.File(activity.cacheDir, "image_manager_disk_cache/cached.0").apply { parentFile!!.mkdirs(); writeText("x") }

        activity.tap(0x7f130672)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Confirming is what starts the clearing; the dialog alone deletes nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The first commit's LaunchClearCacheOnClick clears the image caches, then tells so.
        waitFor { activity.viewModel.errorMessageSender.currentSnackbar?.textFlow == UiString.StringRes(R.string.image_cache_cleared) }
        assertTrue(!cached.exists())
    }

    // Opened from the main screen's drawer, the logout restarts the main screen (as a guest's) under it.
    @Test
    fun theLogoutEntryLogsOutOnceConfirmed() {
        val app = EntryPoints.get(RuntimeEnvironment.getApplication(), AppComponent::class.java)
        // Stores a token for user 7 so that the app counts as logged in.
        app.userAuthenticationStoreProvider.get().save(Authentication("token", 7, null))
        testing.pauseMainScreenFrames()
        testing.startFacebookSdk()
        // The main screen is set up and then paused and stopped, so it sits below the settings
        // screen; its shadow records the restart later.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().get()
        val activity = open()
        assertTrue(app.userRegistryProvider.get().isLoggedIn)
        // A cookie set beforehand makes the sign-out's clearing observable.
        CookieManager.getInstance().setCookie("https://fril.jp", "session=1")

        activity.tap(0x7f130678)
        // The first commit's LaunchInitialLoadOnClick runs the sign-out.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { !app.userRegistryProvider.get().isLoggedIn }
        waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        // The sign-out also drops the web pages' cookies (ClearWebCacheAction).
        waitFor { CookieManager.getInstance().getCookie("https://fril.jp") == null }
    }
}
