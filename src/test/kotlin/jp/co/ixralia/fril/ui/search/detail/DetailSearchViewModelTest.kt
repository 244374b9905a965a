/*
 * Tests the detail search view model under Robolectric by building it from the application's Hilt
 * graph and reading the search condition it sends out. Each test drives the model through its
 * public handlers, such as text field states, selection callbacks, row clicks and the search
 * button. It then calls sent() to take at most one queued action from pendingJobs. Nothing is
 * queued until onSearchButtonClick runs. JUnit makes a new test instance per test, so each test
 * starts from a fresh model seeded with the keyword "coat".
 */
package jp.co.ixralia.fril.ui.search.detail

import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.lifecycle.SavedStateHandle
import app.component.AppComponent
import app.itemdetail.Category
import app.itemdetail.SizeGroup
import app.listing4.ItemStatus
import app.search.SearchCondition
import app.search2.FilterType
import app.search2.SearchFilterAction
import auth.AuthComponent
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailSearchViewModelTest {
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    // The view model as the activity graph makes it, opened on a keyword.
    private val viewModel = run {
        val graph = app.generatedComponent() as AppComponent
        // The auth component comes from the app graph's provider, and EntryPoints.get exposes its
        // accessors for the bank repository and the category data source.
        val session = EntryPoints.get(graph.authComponentProvider.get(), AuthComponent::class.java)
        // The "initial_search_condition" entry seeds the starting condition, so the keyword field
        // begins as "coat" unless a test overwrites it.
        DetailSearchViewModel(session.getBankRepository(), session.getCategoryDataSource(), graph.ga4Tracker(),
            SavedStateHandle(mapOf("initial_search_condition" to SearchCondition(query = "coat"))))
    }

    /**
     * tryReceive does not suspend, so this returns null when no action is queued, which is how a
     * blocked search is detected. Only one action is taken per call, so each search must be read
     * before the next one.
     */
    private fun sent() = (viewModel.pendingJobs.tryReceive().getOrNull() as SearchFilterAction.ConditionAction?)?.condition

    // An excluded keyword needs a keyword: nothing is searched until one is typed.
    @Test
    fun excludedKeywordNeedsAKeyword() {
        // The keyword is blanked so that only the excluded keyword is set when the button is
        // pressed.
        viewModel.uiState.keywordState.setTextAndPlaceCursorAtEnd("")
        viewModel.uiState.excludeKeywordState.setTextAndPlaceCursorAtEnd("wool")
        viewModel.onSearchButtonClick()
        assertNull(sent())
        viewModel.uiState.keywordState.setTextAndPlaceCursorAtEnd("coat")
        viewModel.onSearchButtonClick()
        // Once a keyword exists, a single search carries both the keyword and the excluded keyword
        // in one condition.
        assertEquals(listOf("coat", "wool"), sent()!!.let { listOf(it.query, it.excludedQuery) })
    }

    // A set row offers edit/clear; clearing empties it. New categories drop the chosen sizes;
    // switches and pickers' choices reach the searched condition.
    @Test
    fun rowsEditClearAndReachTheCondition() {
        viewModel.onConditionsSelected(listOf(ItemStatus.BEST))
        // Clicking a row that already has a value sets selectActionDialogTarget to that row
        // instead of opening its picker.
        viewModel.onItemClick(FilterType.Conditions)
        assertEquals(FilterType.Conditions, viewModel.uiState.selectActionDialogTarget)
        // Clearing acts on the current dialog target, which is Conditions here.
        viewModel.onClearItemSelected()
        assertEquals(emptyList<ItemStatus>(), viewModel.uiState.getConditions())

        // The group id is recorded even when the list of sizes is empty.
        viewModel.onSizesSelected(SizeGroup(id = 4, name = "Tops", isHidden = false), emptyList())
        assertEquals(4, viewModel.uiState.getSizeGroupId())
        viewModel.onCategoriesSelected(listOf(Category(id = 7, name = "Coats"), Category(id = 8, name = "Jackets")))
        assertEquals("Coats, Jackets", viewModel.uiState.getShippingInfo().names)
        // Choosing categories resets the size group id to 0.
        assertEquals(0, viewModel.uiState.getSizeGroupId())

        viewModel.onItemCheckedChange(FilterType.AnonymousShipping, true)
        viewModel.onSearchButtonClick()
        val condition = sent()!!
        // The expected values are category ids [7, 8] and anonymous shipping true. The size group
        // id of 0 held in the state is expected to reach the sent condition as null.
        assertEquals(listOf(listOf(7, 8), null, true), listOf(condition.categoryIds, condition.sizeGroupId, condition.anonymousShipping))
    }
}
