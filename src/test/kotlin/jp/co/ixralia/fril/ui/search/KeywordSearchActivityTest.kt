/*
 * Tests the keyword search screen against a stub API server holding three completions. Typed text
 * brings the server's suggestions into the view model's state, and submitting starts the result
 * screen for a result. History rows both search again and delete. History is seeded straight into
 * the view model's repository. The analytics hit is read by reflection from the private tracker
 * field of the measurement tracker.
 */
package jp.co.ixralia.fril.ui.search

import androidx.compose.ui.text.input.TextFieldValue
import app.analytics.MeasurementProtocolTracker
import app.search.SearchCondition
import jp.co.ixralia.fril.FrilApplication
import org.junit.After
import app.ui.compose2.SearchHistoryAction
import com.google.android.gms.analytics.Tracker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.SearchCompleteEndpoints.Complete
import testing.allSemanticsNodes
import testing.clickText
import testing.nodeShowing
import testing.serveTheApp
import testing.startFacebookSdk
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class KeywordSearchActivityTest {
    private val stub = ApiStubServer.start().apply {
        // Two completions start with "sca" and one does not, so the prefix "sca" is expected to
        // yield exactly scarf and scarf silk.
        searchCompletes.completes += Complete("query", "scarf", "fril://search?query=scarf")
        searchCompletes.completes += Complete("query", "scarf silk", "fril://search?query=scarf+silk")
        searchCompletes.completes += Complete("query", "hat", "fril://search?query=hat")
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    // Typing shows the server's suggestions; submitting opens the results of the typed keyword.
    @Test
    fun typedKeywordShowsSuggestionsAndOpensItsResults() {
        val activity = Robolectric.buildActivity(KeywordSearchActivity::class.java, KeywordSearchActivity.createIntent(app)).setup().get()
        // A TextFieldValue carries the text as if it had been typed into the box.
        activity.viewModel.onQueryTextChange(TextFieldValue("sca"))
        waitFor { activity.viewModel.uiState.suggestionItems.isNotEmpty() }
        assertEquals(listOf("scarf", "scarf silk"), activity.viewModel.uiState.suggestionItems.map { it.query })

        // The submitted query is the typed "sca", not a suggestion, as the started intent's
        // search_condition extra confirms.
        activity.viewModel.onSubmitQuery()
        // Activities started for a result are recorded apart from plain starts, so the for-result
        // peek is used.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("jp.co.ixralia.fril.ui.search.SearchResultActivity", started.component?.className)
        @Suppress("DEPRECATION")
        assertEquals("sca", (started.getParcelableExtra<SearchCondition>("search_condition"))?.query)
    }

    // A history row searches its condition again and moves to the top; its delete removes it.
    @Test
    fun aHistoryRowIsSearchedAgainAndDeleted() {
        val activity = Robolectric.buildActivity(KeywordSearchActivity::class.java, KeywordSearchActivity.createIntent(app)).setup().get()
        val history = activity.viewModel.searchHistoryRepository
        // Hat is added before scarf. After hat is searched again, it is expected to head the list.
        runBlocking { history.addRecent(SearchCondition(query = "hat")); history.addRecent(SearchCondition(query = "scarf")) }
        waitFor { activity.viewModel.uiState.historyItems.size == 2 }
        val hat = activity.viewModel.uiState.historyItems.single { it.condition.query == "hat" }

        // The screen shows the history: the row's tap searches it again.
        waitFor { nodeShowing(allSemanticsNodes(activity.window.decorView), "hat") != null }
        // A waitFor first makes sure the hat row is showing, so clickText finds its node.
        clickText(allSemanticsNodes(activity.window.decorView), "hat")
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        @Suppress("DEPRECATION")
        assertEquals("hat", shadowOf(activity).nextStartedActivityForResult.intent.getParcelableExtra<SearchCondition>("search_condition")?.query)
        // Its header search event carries the condition's sort by its screen name.
        val tracker = MeasurementProtocolTracker::class.java.getDeclaredField("tracker").apply { isAccessible = true }
        // last picks the newest hit whose event action (&ea) is header_text_search and ignores any
        // other hits sent.
        val hit = (tracker.get(activity.viewModel.googleAnalyticsTracker) as Tracker).sentHits.last { it["&ea"] == "header_text_search" }
        // The &cd4 dimension is an &-joined list of key=value pairs. Only its sort and order pairs
        // are compared, and order holds the literal text null.
        assertEquals(listOf("sort=recommend", "order=null"), hit["&cd4"]!!.split("&").filter { it.startsWith("sort=") || it.startsWith("order=") })
        waitFor { activity.viewModel.uiState.historyItems.first().condition.query == "hat" }

        // The delete is dispatched through the activity with the hat row captured before it was
        // searched again.
        activity.onClickAction(SearchHistoryAction.DeleteHistory(hat))
        waitFor { activity.viewModel.uiState.historyItems.map { it.condition.query } == listOf("scarf") }
    }
}
