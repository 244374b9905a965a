/*
 * Tests the saved-search screen in Robolectric against an API server with three items and two
 * saved searches, one with a price filter. The test reads SavedSearchConditionListViewModel's
 * rows, their ids and item ids. It then passes a row's condition to
 * SavedSearchConditionListEventHandler and checks the started search-result intent and its
 * "search_condition" extra.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.lifecycle.ViewModelProvider
import jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist.SavedSearchConditionListScreenEvent
import jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist.SavedSearchConditionListViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.SavedSearchEndpoints
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class SavedSearchConditionListActivityTest {
    private val stub = ApiStubServer.start().apply {
        items[1L] = ApiStubServer.Item(1, 3, "red bag", 1000, 0, "h1")
        items[2L] = ApiStubServer.Item(2, 3, "blue shoes", 2000, 0, "h2")
        items[3L] = ApiStubServer.Item(3, 3, "blue bag", 3000, 0, "h3")
        // Search 5 queries "bag" with max 2500; search 6 queries "shoes" with no filter.
        savedSearches.searches += listOf(SavedSearchEndpoints.SavedSearch(5, "bag", 1, mapOf("max" to 2500)), SavedSearchEndpoints.SavedSearch(6, "shoes", 0))
    }

    init { stub.serveTheApp() }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun listsTheSavedSearchesWithTheirItemsAndRerunsOne() {
        val intent = SavedSearchConditionListActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(SavedSearchConditionListActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity, SavedSearchConditionListViewModel.Factory)[SavedSearchConditionListViewModel::class.java]
        val conditions = viewModel.uiState.items
        waitFor { conditions.size == 2 }

        // Search 6 comes before search 5.
        assertEquals(listOf(6L, 5L), conditions.map { it.id })
        // "shoes" lists item 2, and "bag" lists items 3 and 1 in that order.
        assertEquals(listOf(listOf(2L), listOf(3L, 1L)), conditions.map { c -> c.condition.items.map { (it as mylist.model.MyListItem).itemId } })

        // A tapped condition opens the search result screen with that condition, its filters included.
        val condition = conditions[1].condition.savedSearchCondition.condition
        // Row 1 is search 5, whose stored max 2500 becomes maxPrice in the SearchCondition.
        assertEquals(app.search.SearchCondition(query = "bag", maxPrice = 2500), condition)
        SavedSearchConditionListEventHandler(activity)(SavedSearchConditionListScreenEvent.ConditionAction(condition))
        // Read without waiting, so the handler must start the activity during the call itself.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("jp.co.ixralia.fril.ui.search.SearchResultActivity", started.component?.className)
        // The extra must equal the whole condition, filter included.
        assertEquals(condition, started.extras?.get("search_condition"))
    }
}
