/*
 * Tests the main screen's search section against a stub API server, with setup shared through an
 * abstract host that three test classes extend. Each test fills the stub, saves a signed-in user
 * if it needs one, builds the main activity and switches the bottom navigation to search. It then
 * polls the search fragment's semantics nodes for texts and invokes their click actions. Started
 * activities are read from the Robolectric shadow, and their search_condition extra shows what a
 * tap searched for. The retry test stops the stub first and restarts it on the same port.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.hilt.fragment

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthenticationRepository
import app.brand.BrandSearchHost
import app.brand.BrandSearchUiState
import app.category.CategorySizeViewModel
import app.category.SelectRootCategoryViewModel
import app.common2.SavedStateViewModel
import app.search.SearchCondition
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.profile.JalleLixEditActivity
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.clickInAnyWindow
import testing.hostedViewModel
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStubServer
import stubs.api.CategoryMasterEndpoints
import stubs.api.SavedSearchEndpoints
import stubs.api.SearchFeatureEndpoints
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import user.Authentication

/**
 * The main screen on the stub server, for the search section's tests (one class a JVM: compose-screens),
 * on a screen tall enough for the section's lists to show whole.
 */
@Config(qualifiers = "h640dp")
abstract class SearchTopHost {
    /**
     * Each test instance starts its own server, which stop() shuts down after the test.
     */
    protected val stub = ApiStubServer.start()
    protected val app = RuntimeEnvironment.getApplication() as FrilApplication

    /**
     * Runs while the subclass is constructed, before any test method, so frames are paused and the
     * stub is served before openSearchTop builds the activity.
     */
    init {
        testing.pauseMainScreenFrames()
        startFacebookSdk()
        stub.serveTheApp(web = true)
    }

    @After
    fun stop() = stub.stop()

    /**
     * The search top is found by the ChannelCallbacks tag. If it is missing, or its view is not a
     * ComposeView, the safe cast passes null on to semanticsNodes.
     */
    protected fun nodes(main: MainActivity): List<SemanticsNode> =
        semanticsNodes(main.supportFragmentManager.findFragmentByTag(ChannelCallbacks.TAG)?.view as? ComposeView)

    /**
     * Compares only Text entries, by equality, and ignores content descriptions; the first
     * matching node wins.
     */
    protected fun node(main: MainActivity, text: String): SemanticsNode? =
        nodes(main).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    /**
     * Gives every poll in these classes the shared helper's 20_000 argument.
     */
    protected fun waitFor(condition: () -> Boolean) = testing.waitFor(20_000, condition = condition)

    /**
     * Runs the activity through setup, then selects the search item so the search section is
     * shown.
     */
    protected fun openSearchTop(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup().get()
        main.binding.bottomNav.selectedItemId = R.id.navigation_search
        // Returns without waiting, so callers poll for a node before touching the screen.
        return main
    }

    /** The view model of the category picker's page [page], once the search top hosts it. */
    protected inline fun <reified T : ViewModel> MainActivity.page(page: Int): T? = runCatching {
        // Each picker page's view models live in a holder that the search top's
        // SavedStateViewModel keeps under the page index as a string, for example "2" for page 2.
        val top = supportFragmentManager.findFragmentByTag(ChannelCallbacks.TAG)!!
        val store = ViewModelProvider(top)[SavedStateViewModel::class.java].getOrCreateHolder(page.toString())
        // The factory overrides nothing, so it is not meant to build a view model. Through
        // runCatching, any failure here, including a missing fragment at the !!, yields null, and
        // the polls treat null as not ready yet.
        ViewModelProvider(store, object : ViewModelProvider.Factory {})[T::class.java]
    }.getOrNull()
}

@RunWith(RobolectricTestRunner::class)
class SearchTopTest : SearchTopHost() {
    @Test
    fun theSearchSectionShowsTheServersSectionsSavedSearchesAndBrandsAndOpensThem() {
        // Adds one server section, titled Popular now, holding one item that links to a features
        // page on the stub.
        stub.searchFeatures.contents += SearchFeatureEndpoints.Section("ranking", "Popular now", listOf(
            SearchFeatureEndpoints.Item(null, "Canvas bag", stub.baseUrl + "features/bag")))
        // Saved search 5 is named bag; brand 3, named Acme, is marked favourite, so the brands
        // list has one entry.
        stub.savedSearches.searches += SavedSearchEndpoints.SavedSearch(5, "bag", 0)
        stub.favoriteBrands.brandNames[3] = "Acme"
        stub.favoriteBrands.favorites += 3
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        val main = openSearchTop()
        val savedSearch = "bag" // the saved search's own name, not the default title
        // Waits for all three texts, so no tap runs before its list has appeared.
        waitFor { node(main, "Popular now") != null && node(main, "Acme") != null && node(main, savedSearch) != null }

        node(main, "Canvas bag")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The section item's link opens in the in-app web view.
        assertEquals(WebViewActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        // The screen takes one tap per half second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        node(main, savedSearch)!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // The saved search's query reaches the next screen inside the search_condition extra.
        val condition = shadowOf(main).nextStartedActivity.getParcelableExtra<SearchCondition>("search_condition")
        assertEquals("bag", condition?.query)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        node(main, "Acme")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        // Brand 3 arrives as the condition's only brand id.
        assertEquals(listOf(3), shadowOf(main).nextStartedActivity.getParcelableExtra<SearchCondition>("search_condition")?.brandIds)

        // The brands' edit link opens the favourite brands' editor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Taps the first node whose text exactly matches the edit title.
        node(main, main.getString(R.string.title_edit))!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(JalleLixEditActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}

@RunWith(RobolectricTestRunner::class)
class SearchTopButtonsTest : SearchTopHost() {
    @Test
    fun theCategoryAndBrandButtonsOpenTheirPickersWhosePicksAreSearched() {
        // A three-level tree: root 1 Women, child 11 Tops, grandchild 111 T-shirts. Each picker
        // page therefore offers exactly one category.
        stub.categoryMaster.categories += listOf(CategoryMasterEndpoints.Category(1, "Women"),
            CategoryMasterEndpoints.Category(11, "Tops", parentId = 1), CategoryMasterEndpoints.Category(111, "T-shirts", parentId = 11, grandParentId = 1))
        stub.favoriteBrands.brandNames[3] = "Acme"
        val main = openSearchTop()
        waitFor { node(main, main.getString(R.string.msg_append)) != null }

        node(main, main.getString(R.string.msg_append))!!.config[SemanticsActions.OnClick].action!!.invoke()
        // Page 0 lists the root categories. Its view model is polled until the single root, Women,
        // has loaded.
        waitFor { main.page<SelectRootCategoryViewModel>(0)?.uiState?.categories?.size == 1 }
        main.page<SelectRootCategoryViewModel>(0)!!.run { onRootCategoryClick(uiState.categories.single()) }
        // Picking Women fills page 1 with Tops, and picking Tops fills page 2 with T-shirts.
        waitFor { main.page<CategorySizeViewModel>(1)?.uiState?.categories?.value?.size == 1 }
        main.page<CategorySizeViewModel>(1)!!.run { onCategoryClick(uiState.categories.value.single()) }
        waitFor { main.page<CategorySizeViewModel>(2)?.uiState?.categories?.value?.size == 1 }
        // Picking the leaf on page 2 starts the search, and the assertion below expects its
        // categoryIds to be [111].
        main.page<CategorySizeViewModel>(2)!!.run { onCategoryClick(uiState.categories.value.single()) }

        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val condition = shadowOf(main).nextStartedActivity.getParcelableExtra<SearchCondition>("search_condition")
        assertEquals(listOf(111), condition?.categoryIds)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        node(main, main.getString(R.string.msg_13770897516212397143))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val top = main.supportFragmentManager.findFragmentByTag(ChannelCallbacks.TAG)!!
        // The brand picker's view model is looked up among those the search top hosts, and polled
        // until it appears.
        waitFor { hostedViewModel<BrandSearchHost>(top) != null }
        val brands = hostedViewModel<BrandSearchHost>(top)!!
        // Both the Loaded state and a non-empty list are required, so the Acme row exists before
        // the click.
        waitFor { brands.uiState.loadingState == BrandSearchUiState.LoadState2.Loaded && brands.uiState.brandList.isNotEmpty() }
        // The pick reaches the screen through the same half-second tap throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // node() searches only the search top's own view, so the picker's row is searched for
        // across all windows.
        clickInAnyWindow("Acme")
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(listOf(3), shadowOf(main).nextStartedActivity.getParcelableExtra<SearchCondition>("search_condition")?.brandIds)
    }
}

@RunWith(RobolectricTestRunner::class)
class SearchTopRetryTest : SearchTopHost() {
    @Test
    fun afterFailedLoadsTheErrorViewsRetryShowsTheServersSections() {
        // The port is read before the stub stops, so the app's first loads fail and the section
        // shows its retry button.
        val port = java.net.URI(stub.baseUrl).port
        stub.stop()
        val main = openSearchTop()
        val retry = main.getString(R.string.button_text_retry)
        waitFor { node(main, retry) != null }

        // A new server on the same port answers at the address the app already uses, so the retry
        // reaches it.
        val again = ApiStubServer.start(port)
        again.searchFeatures.contents += SearchFeatureEndpoints.Section("ranking", "Popular now", listOf(
            SearchFeatureEndpoints.Item(null, "Canvas bag", again.baseUrl + "features/bag")))
        node(main, retry)!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { node(main, "Popular now") != null }
        // Stopped here because the @After stop() only shuts the first server, which is already
        // stopped.
        again.stop()
    }
}
