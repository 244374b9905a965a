package jp.co.ixralia.fril.ui.search

import android.os.Looper
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.ViewModelProvider
import app.listing4.CategoryFilter
import app.search2.FilterType
import app.search.SearchCondition
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.search.detail.DetailSearchViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import testing.allSemanticsNodes
import testing.clickText
import testing.serveTheApp
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class DetailSearchActivityTest {
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    // Compose's UI dispatcher is one per JVM: a dispatch it posted that the looper reset drops at
    // the test's end would stall the next test's snapshot notifications, so it runs first.
    @After
    fun stop() {
        idle()
        stub.stop()
    }

    private fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) idle(30)
        assertTrue(condition())
    }

    // Detail search, opened with the intent keyword search builds for it on a keyword (nothing in the
    // first commit sends its open event), starts on the keyword; its search checks the price
    // bounds, then opens the results of the condition built there.
    @Test
    fun detailSearchOpensTheResults() {
        val intent = DetailSearchActivity.DetailIntentFactory.createIntent(app, SearchCondition(query = "bag"))
        val detail = Robolectric.buildActivity(DetailSearchActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(detail)[DetailSearchViewModel::class.java]
        assertEquals("bag", viewModel.uiState.keywordState.text.toString())

        viewModel.uiState.getTitleColor().setTextAndPlaceCursorAtEnd("5000")
        viewModel.uiState.getPriceColor().setTextAndPlaceCursorAtEnd("3000")
        viewModel.onSearchButtonClick()
        idle()
        assertNull(shadowOf(detail).peekNextStartedActivity())

        viewModel.uiState.getPriceColor().setTextAndPlaceCursorAtEnd("8000")
        viewModel.onSearchButtonClick()
        waitFor { shadowOf(detail).peekNextStartedActivity() != null }
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, started.component?.className)
        @Suppress("DEPRECATION")
        val condition = started.getParcelableExtra<SearchCondition>("search_condition")!!
        assertEquals(listOf("bag", 5000, 8000), listOf(condition.query, condition.minPrice, condition.maxPrice))
    }

    // The official-shop row opens its picker in one dialog window; a picked option sets the filter
    // and closes it.
    @Test
    fun theOfficialShopPickerIsOneDialog() {
        val intent = DetailSearchActivity.DetailIntentFactory.createIntent(app, SearchCondition(query = "bag"))
        val detail = Robolectric.buildActivity(DetailSearchActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(detail)[DetailSearchViewModel::class.java]
        viewModel.onItemClick(FilterType.OfficialShopFilter)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        idle()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })

        clickText(allSemanticsNodes(ShadowDialog.getLatestDialog().window!!.decorView), detail.getString(R.string.shop_filter_official))
        waitFor { viewModel.uiState.categoryFilter() == CategoryFilter.OFFICIAL_ONLY && ShadowDialog.getShownDialogs().none { it.isShowing } }
    }
}
