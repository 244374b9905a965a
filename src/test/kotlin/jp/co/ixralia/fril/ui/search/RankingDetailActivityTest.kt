package jp.co.ixralia.fril.ui.search

import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.RankingIntentFactory
import app.search.ui.LoadState
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStubServer
import stubs.api.RankingEndpoints
import testing.serveTheApp
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class RankingDetailActivityTest {
    private val stub = ApiStubServer.start().apply {
        for (id in 1L..2L) items[id] = ApiStubServer.Item(id, 3, "item$id", 1000 * id.toInt(), 0, "h$id")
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
    @Test
    fun theRankingLinkOpensTheRankingWithItsItems() {
        val intent = RankingIntentFactory(app)(Uri.parse("fril://ranking/7"))
        val activity = Robolectric.buildActivity(RankingDetailActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[RankingDetailViewModel::class.java]
        testing.waitFor { viewModel.uiState.loadState != LoadState.Loading }
        assertEquals(LoadState.Loaded, viewModel.uiState.loadState)
        assertEquals("Popular bags", viewModel.uiState.summary)
        assertEquals(listOf("item2", "item1"), viewModel.uiState.items.map { it.title })
    }

    @Test
    fun aScreenWithoutARankingIdSaysSoAndCloses() {
        val intent = RankingDetailActivity.RankingDetailIntents.createIntent(app, 0)
        val activity = Robolectric.buildActivity(RankingDetailActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
        assertEquals(app.getString(R.string.err_invalid_ranking_id), ShadowToast.getTextOfLatestToast())
    }
}
