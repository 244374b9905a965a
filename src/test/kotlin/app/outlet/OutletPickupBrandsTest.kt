/*
 * Exercises the outlet page inside the running app against a stub API server that serves the app's
 * endpoints. In the first test the main screen's timeline fragment is the host; in the second the
 * OutletRoute is set straight into a search results activity. Stub data is changed under the
 * stub's lock while the app may be sending requests. Each check polls with waitFor on semantics
 * nodes or view model state, because results arrive asynchronously. View models are taken from the
 * hosting fragment or activity, so the test reads the same instances the screen uses.
 */
package app.outlet

import analytics.AnalyticsEvent
import analytics.GA4Screen
import analytics.Analytics
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.brand.BrandPickupGroup
import app.brand.BrandSearchHost
import app.brand.BrandSearchUiState
import app.common2.UiState2
import app.outlet3.Audience
import app.hilt.TimelineFragment
import app.search.SearchCondition
import app.search.SearchType2
import app.ui.IconLabelPair
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import jp.co.ixralia.fril.ui.start.MainActivity
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.OutletEndpoints
import testing.clickInAnyWindow
import testing.clickNode
import testing.nodeShowing
import testing.clickText
import testing.semanticsNodes
import testing.pauseMainScreenFrames
import testing.serveTheApp
import testing.texts
import testing.hostedViewModel
import testing.startFacebookSdk
import testing.waitFor

/**
 * The home tab's outlet tab shows its page; its "see all" of the pickup brands opens the brand dialog on the tab's
 * pickup brands (retried after a failure); tapping one opens its page and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class OutletPickupBrandsTest {
    /**
     * Property initializers and init blocks run in source order, so the server is already started
     * when the init block below uses it.
     */
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    /**
     * Runs before any activity is built, so the app has its SDK and its server in place from the
     * first request.
     */
    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun theHomeTabsOutletTabShowsItsPickupBrandsWhoseSeeAllListsThem() {
        // The stub's maps are changed only under its own lock here and below, since the app's
        // requests may be served at the same moment.
        synchronized(stub) {
            // The women's tab gets one brand; its kana name, kk, is what its row in the dialog
            // exposes, and its link is what the tap must open.
            stub.outlets.tabs[Audience.WOMEN.getId()] = OutletEndpoints.Tab().apply {
                brands += OutletEndpoints.Brand(11, "Brand K", "kk", null, "exampleapp://brand/11")
            }
        }
        pauseMainScreenFrames()
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        // The home tab's fragment is looked up by its tag; its view is the root of every semantics
        // search that follows.
        val fragment = main.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment
        // The outlet tab's label shows only once the timeline has loaded, so the click waits for
        // it.
        waitFor { nodeShowing(semanticsNodes(fragment.view), "アウトレット・SALE") != null }
        clickText(semanticsNodes(fragment.view), "アウトレット・SALE")
        // The tab's page shows the women's pickup brands of the server.
        val brandK = { node: SemanticsNode -> node.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Brand K") }
        waitFor { semanticsNodes(fragment.view).any(brandK) }

        // The tab's pickup brands can't be had: the dialog of "see all" shows its error, and its retry loads them.
        val tab = synchronized(stub) { stub.outlets.tabs.remove(Audience.WOMEN.getId())!! }
        clickText(semanticsNodes(fragment.view), app.getString(R.string.txt__see_all))
        // The dialog's host view model reaches the Error load state from that failed request.
        waitFor { hostedViewModel<BrandSearchHost>(fragment)?.uiState?.loadingState == BrandSearchUiState.LoadState2.Error }
        synchronized(stub) { stub.outlets.tabs[Audience.WOMEN.getId()] = tab }
        // With the tab restored, the retry is started on the view model directly rather than
        // through the dialog's button.
        hostedViewModel<BrandSearchHost>(fragment)!!.onReloadWhenError()
        waitFor { hostedViewModel<BrandSearchHost>(fragment)?.uiState?.brandList?.isNotEmpty() == true }
        // After the retry there is exactly one group, the All group, holding the single brand from
        // the server.
        val group = hostedViewModel<BrandSearchHost>(fragment)!!.uiState.brandList.single()
        assertEquals(BrandPickupGroup.BrandPickupType.All, group.type)
        assertEquals(listOf("Brand K"), group.brands.map { it.name })

        // Lets up to 100 ms of pending main-looper work run before the dialog row is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        clickInAnyWindow("kk") // the row reads out its kana name
        // The brand tap starts an activity on the brand's link.
        assertEquals(Uri.parse("exampleapp://brand/11"), shadowOf(main).nextStartedActivity.data)
        // The outlet view model's pickup list going back to null is how the test sees the dialog
        // close.
        waitFor { hostedViewModel<OutletViewModel>(fragment)!!.uiState.pickupBrandList == null }
    }

    @Test
    fun pageTapsOpenTheirTargets() {
        synchronized(stub) {
            // Item 3 backs the theme's one item; its 1500 shows as the ¥1500 text the first tap
            // looks for.
            stub.items[3L] = ApiStubServer.Item(3L, 3, "item3", 1500, 0, "h3")
            stub.outlets.tabs[Audience.WOMEN.getId()] = OutletEndpoints.Tab().apply {
                brands += OutletEndpoints.Brand(11, "Brand K", "kk", null, "exampleapp://brand/11")
                // The theme lists only item 3, which the page shows as a tappable card.
                themes += OutletEndpoints.Theme(5, "Spring", "exampleapp://theme/5", listOf(3L))
            }
        }
        // The search results activity only hosts the route set below; an empty keyword condition
        // is enough to build its intent.
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = ""), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        // Plain gray painters fill the icon and label pair the route requires.
        val placeholders = IconLabelPair(ColorPainter(Color.Gray), ColorPainter(Color.Gray))
        // Every screen event the route emits is collected here in order, so later checks can look
        // for a given kind.
        val events = mutableListOf<OutletScreenEvent>()
        activity.setContent { OutletRoute(onOutletScreenEvent = { events += it }, placeholders = placeholders, active = { true }) }
        val root = activity.window.decorView
        // The theme's title appearing means the page has loaded.
        waitFor { "Spring" in texts(semanticsNodes(root)) }

        // A theme's item opens the item; a pickup brand and a category cell open their links (taps
        // closer than the route's 500 ms throttle are dropped).
        val pause = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        // The item card is found by its price text.
        clickNode(semanticsNodes(root)) { "¥1500" in texts(it) }
        waitFor { events.any { it is OutletScreenEvent.OpenItemDetail && it.itemId == 3L } }
        pause()
        clickNode(semanticsNodes(root)) { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Brand K") }
        waitFor { events.any { it is OutletScreenEvent.OpenUrl && it.url == "exampleapp://brand/11" } }
        pause()
        // The category grid ends the list.
        semanticsNodes(root).first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        // Scrolling far down brings the category cells into the tree; the pants cell's label
        // starts with パンツ.
        waitFor { texts(semanticsNodes(root)).any { it.startsWith("パンツ") } }
        clickNode(semanticsNodes(root)) { texts(it).any { t -> t.startsWith("パンツ") } }
        // The pants cell's link ends with these category ids.
        waitFor { events.any { it is OutletScreenEvent.OpenUrl && it.url.endsWith("category_ids=68,72,73,75,77,186") } }
        // The main screen hands the link to the app's router (TimelineFragment.onEvent): the search results open on it.
        assertTrue(app.frilSchemeUriRouterRepository.handle(Uri.parse((events.last { it is OutletScreenEvent.OpenUrl } as OutletScreenEvent.OpenUrl).url)))
        // Handing the link to the router starts an intent that resolves to the search results
        // activity.
        assertEquals(SearchResultActivity::class.java.name, app.packageManager.resolveActivity(shadowOf(app).nextStartedActivity, 0)?.activityInfo?.name)
        // None of the taps raised an alert dialog event.
        assertTrue(events.none { it is OutletScreenEvent.ShowAlertDialog })

        // An audience tab switches the page and reports the pick: the GA4 tab click, then the new page's screen.
        val outlet = ViewModelProvider(activity, OutletViewModel.Factory)[OutletViewModel::class.java]
        // Collects the label of each tracked event and the name of each shown screen, in the order
        // the view model reports them.
        val tracked = mutableListOf<String>()
        // Swaps the private ga4Tracker field by reflection for a dynamic proxy of Analytics; since
        // every call returns null, only methods with a Unit or nullable result can go through it.
        OutletViewModel::class.java.getDeclaredField("ga4Tracker").apply { isAccessible = true }
            .set(outlet, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, m, args ->
                when (m.name) { "trackEvent" -> tracked += (args[0] as AnalyticsEvent).label; "showScreen" -> tracked += (args[0] as GA4Screen).name }
                null
            })
        pause()
        // Taps the men's audience tab, found by its text.
        clickNode(semanticsNodes(root)) { "Audience men" in texts(it) }
        // Waits until the view model has switched to MEN and its items have left the Loading
        // state, before the tracked list is checked.
        waitFor { outlet.getCurrentTab() == Audience.MEN && outlet.uiState.getItems(Audience.MEN) !is UiState2.Loading }
        // The tab click event comes first, then the screen shown for the new page.
        assertEquals(listOf("click_outlettab_gendercolumn", "home"), tracked)
    }
}
