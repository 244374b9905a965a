/*
 * Tests the ranking detail screen against a stub API server holding two items and one ranking.
 * Each test opens the screen through the ranking deep link or its intent factory, waits until the
 * view model stops loading, then reads its UI state. Item taps are checked through the tracked
 * analytics events and the web view start. An unknown ranking is checked through its error and a
 * later reload.
 */
package jp.co.ixralia.fril.ui.search

import analytics.AnalyticsEvent
import analytics.SearchContentRankingClickEvent
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.RankingIntentFactory
import app.search.ui.LoadState
import app.search.ui.SearchAction
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStubServer
import stubs.api.RankingEndpoints
import testing.serveTheApp
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class RankingDetailActivityTest {
    private val stub = ApiStubServer.start().apply {
        // Items 1 and 2 get the titles item1 and item2, the prices 1000 and 2000, and the hashes
        // h1 and h2.
        for (id in 1L..2L) items[id] = ApiStubServer.Item(id, 3, "item$id", 1000 * id.toInt(), 0, "h$id")
        // Ranking 7 lists item 2 before item 1, the order the loaded items are expected in.
        rankings.rankings[7] = RankingEndpoints.Ranking("Popular bags", listOf(2L, 1L))
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    // Opened by the ranking link; the screen's view model comes from the activity graph.
    private fun open(id: Int): Pair<Activity, RankingDetailViewModel> {
        val intent = RankingIntentFactory(app)(Uri.parse("fril://ranking/$id"))
        val activity = Robolectric.buildActivity(RankingDetailActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[RankingDetailViewModel::class.java]
        testing.waitFor { viewModel.uiState.loadState != LoadState.Loading }
        return activity to viewModel
    }

    // A tapped item is tracked and opens its page in the in-app web view.
    @Test
    fun theRankingLinkOpensTheRankingWhoseItemOpensItsPage() {
        val (activity, viewModel) = open(7)
        assertEquals(LoadState.Loaded, viewModel.uiState.loadState)
        assertEquals("Popular bags", viewModel.uiState.summary)
        assertEquals(listOf("item2", "item1"), viewModel.uiState.items.map { it.title })

        // trackedEvents collects, from here on, the events sent through the view model's field
        // named tracker.
        val tracked = testing.trackedEvents(viewModel, "tracker")
        // Index 1 of the ranking order [2, 1] is item 1, so the page opened is baseUrl plus
        // item/h1.
        viewModel.onAction(SearchAction.ItemSelected(1))
        assertEquals(listOf<AnalyticsEvent>(SearchContentRankingClickEvent.SEARCH_CONTENT_RANKING_CLICK), tracked)
        testing.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(WebViewActivity::class.java.name, "${stub.baseUrl}item/h1"), listOf(page.component?.className, page.getStringExtra("url")))
    }

    @Test
    fun anUnknownRankingShowsTheErrorAndRetryLoadsItOnceItExists() {
        // Ranking 8 is not in the stub when the screen opens, so the load ends in Error.
        val viewModel = open(8).second
        assertEquals(LoadState.Error, viewModel.uiState.loadState)
        // The ranking is added to the running stub, so the reload by onReloadWhenError finds it.
        stub.rankings.rankings[8] = RankingEndpoints.Ranking("New", listOf(2L))
        viewModel.onReloadWhenError()
        testing.waitFor { viewModel.uiState.loadState == LoadState.Loaded }
        assertEquals(listOf("item2"), viewModel.uiState.items.map { it.title })
    }

    @Test
    fun aScreenWithoutARankingIdSaysSoAndCloses() {
        // Id 0 is passed through the intent factory. The screen shows err_invalid_ranking_id and
        // is already finishing after setup.
        val intent = RankingDetailActivity.RankingDetailIntents.createIntent(app, 0)
        val activity = Robolectric.buildActivity(RankingDetailActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.err_invalid_ranking_id), ShadowToast.getTextOfLatestToast())
    }
}
