/*
 * Drives MainActivity under Robolectric against a web-serving ApiStubServer. It covers the toolbar
 * search bar, the add button, the bottom navigation, deep links handled through the app's router,
 * the rooted-device warning and the server's launch popup. Main-screen frames are paused and the
 * Facebook SDK is started before the stub is served, which the init block does in that order.
 * Compose nodes are found through semantics, and analytics are checked through a proxy and through
 * the Google Analytics tracker's sent hits.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.start

import analytics.FooterSearchClickEvent
import analytics.Analytics
import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.MeasurementProtocolTracker
import com.google.android.gms.analytics.Tracker
import java.lang.reflect.Proxy
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import app.dialog.AgreementResultHandler
import app.dialog.ComposeHostFragment
import app.dialog.VelneRioDialog
import app.hilt.TimelineFragment
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import jp.co.ixralia.fril.ui.search.KeywordSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import kotlinx.coroutines.runBlocking
import stubs.api.ApiStubServer
import stubs.api.CampaignPopupEndpoints
import testing.PHONE_SCREEN
import testing.assertShownAtPhoneSize
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import testing.texts

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val stub = ApiStubServer.start()

    init {
        testing.pauseMainScreenFrames()
        startFacebookSdk()
        stub.serveTheApp(web = true)
    }

    @After
    fun stop() = stub.stop()

    /** The search bar's tappable node once it shows the bar's text. */
    private fun searchBar(main: MainActivity): SemanticsNode? {
        // Every step uses a safe call or cast, so a menu item, action view or compose child that
        // is not there yet gives null instead of throwing, and waitFor can keep polling.
        val bar = (main.binding.toolbar.menu.findItem(R.id.menu_search)?.actionView as? ViewGroup)?.getChildAt(0) as? ComposeView
        val text = main.getString(2131953172)
        // The node must both be clickable and include the resource's text; nodes that only show
        // the text are skipped.
        return semanticsNodes(bar).firstOrNull { node -> SemanticsActions.OnClick in node.config && text in texts(node) }
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun theSearchItemOpensKeywordSearchTheAddButtonOpensAddItemAndALongPressOnHomeAsksTheTimelineBackToItsTop() {
        // A null second argument to newIntent gives the plain launch intent.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        // The app bar builds its menu on a frame, and the search bar composes on later ones.
        testing.waitFor { searchBar(main) != null }
        assertShownAtPhoneSize(main.window.decorView, main.binding.toolbar, main.binding.fab, main.binding.bottomNav,
            main.binding.bottomNav.findViewById<View>(R.id.navigation_search)!!)

        // Calls the node's click action directly instead of a touch.
        searchBar(main)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(KeywordSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        // A long press on the same action view is expected to open keyword search as well.
        main.binding.toolbar.menu.findItem(R.id.menu_search).actionView!!.performLongClick()
        assertEquals(KeywordSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.binding.fab.performClick()
        assertEquals(AddItemActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.binding.bottomNav.findViewById<View>(R.id.navigation_home)!!.performLongClick()
        val timeline = main.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment
        // A long press on home is expected to set the timeline tab's back-to-top flag.
        assertTrue(timeline.viewModel.tabState.showBackToTop.value)

        // A footer item's click goes to GA4 and Google Analytics.
        val ga4 = mutableListOf<Any>()
        // The dynamic proxy implements Analytics, records the first argument of each trackEvent
        // call and returns null for every method.
        main.ga4Tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, m, args ->
            if (m.name == "trackEvent") ga4 += args[0]
            null
        } as Analytics
        // Setting selectedItemId fires the bottom navigation's selection handling, as a tap on the
        // item would.
        main.binding.bottomNav.selectedItemId = R.id.navigation_search
        assertEquals(listOf<Any>(FooterSearchClickEvent.FOOTER_SEARCH_CLICK), ga4)
        // Same private-field reflection as in the settings test: the last hit's event action is
        // compared.
        val tracker = MeasurementProtocolTracker::class.java.getDeclaredField("tracker").apply { isAccessible = true }
        assertEquals("click_footer_search", (tracker.get(main.googleAnalyticsTracker) as Tracker).sentHits.last()["&ea"])
    }

    @Test
    fun theLinkTheScreenIsOpenedWithOpensThroughTheAppsRouter() {
        val app = RuntimeEnvironment.getApplication()
        // The page kept from before the sign-in: the listing form.
        val controller = Robolectric.buildActivity(MainActivity::class.java,
            MainActivity.newIntent(app, null).setData(Uri.parse("fril://post"))).setup()
        // The start is read from the application's shadow, because the router starts it through
        // the application.
        assertEquals(AddItemActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        // A link handed on to the open screen: timelines brings the main screen itself forward, without the link.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("fril://timelines")))
        val timelines = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, timelines.component?.className)
        // The forwarded intent is expected to carry no data, so the link is not handled a second
        // time.
        assertNull(timelines.data)
    }

    @Test
    fun onARootedDeviceTheWarningShowsAndAgreeingToItIsStored() {
        // Build.TAGS now reports test-keys, which this test takes as a rooted device.
        ShadowBuild.setTags("test-keys")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        testing.waitFor { main.supportFragmentManager.findFragmentByTag(ComposeHostFragment.TAG) != null }
        val warning = main.supportFragmentManager.findFragmentByTag(ComposeHostFragment.TAG) as ComposeHostFragment

        // The warning's button agrees.
        AgreementResultHandler(warning).invoke(true)
        // readFlag suspends, so each poll runs it inside runBlocking.
        testing.waitFor { runBlocking { main.startViewModel.rootDeviceRepository.readFlag() } }
    }

    @Test
    @Config(qualifiers = PHONE_SCREEN)
    fun theServersLaunchPopupShowsOverTheMainScreenAndBecomesTheLastSeen() {
        // Popup id 7, with its image and campaign paths on the stub and a final flag of false.
        stub.campaignPopups.popups += CampaignPopupEndpoints.Popup(7, stub.baseUrl + "popup.png", stub.baseUrl + "campaign", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        testing.waitFor { main.supportFragmentManager.findFragmentByTag(VelneRioDialog.TAG) != null }
        val popup = main.supportFragmentManager.findFragmentByTag(VelneRioDialog.TAG) as VelneRioDialog
        assertEquals(7, popup.popup.id)
        assertTrue(popup.requireDialog().isShowing)
        val window = popup.requireDialog().window!!.decorView
        // Its image and both buttons show in the dialog's window once it is laid out.
        val views = listOf(R.id.leftButton, R.id.rightButton, R.id.imageView).map { window.findViewById<View>(it)!! }
        // getGlobalVisibleRect returns true only when some part of the view is on screen.
        testing.waitFor { views.all { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) } }

        // Shown once: the next launch asks the server for popups newer than this one.
        val repository = main.startViewModel.velneRioRepository
        // The repository is read until it reports 7 as the last seen popup id.
        testing.waitFor { runBlocking { repository.getLastSeenId() } == 7 }
    }
}
