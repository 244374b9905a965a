/*
 * Builds SearchResultActivity from a keyword intent against a stub API server, replaces its
 * content with a size dialog, and drives the dialog's view model directly. The view model is
 * looked up with hostedViewModel. Each test polls with waitFor until the view model reports
 * Loaded, then acts on it and reads what the dialog's callback delivered. The stub's category
 * master supplies the size groups and categories.
 */
package app.sizegroup

import androidx.activity.compose.setContent
import app.itemdetail.SizeGroup
import app.search.SearchCondition
import app.search.SearchType2
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import testing.hostedViewModel
import stubs.api.CategoryMasterEndpoints
import testing.serveTheApp
import testing.startFacebookSdk
import testing.waitFor

/**
 * The size picker as the search conditions open it (SizeSelectionDialog), in a screen of the
 * program's graph: the group's sizes come from the server's master; checked sizes come back by id,
 * "all" as the whole group.
 */
@RunWith(RobolectricTestRunner::class)
class SizeSelectionDialogTest {
    private val stub = ApiStubServer.start().apply {
        // Group 5 has one "Size" section with ids 51, 52 and 53, named S, M and L. The first test
        // opens this group with 51 already checked.
        categoryMaster.sizeGroups += CategoryMasterEndpoints.SizeGroup(5, "Tops", mapOf("Size" to listOf(51 to "S", 52 to "M", 53 to "L")))
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        // Runs in the constructor, so the stub is set up before any test builds its activity.
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    /** The dialog's view model, in the store of its page owner. */
    private fun SearchResultActivity.sizes() = hostedViewModel<SelectMultipleSizesViewModel>(this)

    @Test
    fun checkedSizesComeBackWithTheirGroupAndAllOfThemAsTheWholeGroup() {
        // An empty keyword search only provides a host activity for the dialog.
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = ""), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val results = mutableListOf<Pair<SizeGroup?, List<Int>>>()
        // setContent replaces the activity's own content, and each selection is recorded as a
        // (group, ids) pair.
        activity.setContent { SizeSelectionDialog(5, listOf(51), onDismissRequest = {}, onSizesSelected = { group, ids -> results += group to ids }) }

        // sizes() is null until the dialog has created its view model, so the condition uses ?.
        // throughout.
        waitFor { activity.sizes()?.uiState?.loadState == LoadStatus.Loaded }
        val viewModel = activity.sizes()!!
        assertEquals(listOf("S", "M", "L"), viewModel.uiState.items.map { it.name })

        // items[2] is L (id 53). With 51 checked at the start, confirming gives [51, 53].
        viewModel.onSizeCheckedChange(viewModel.uiState.items[2], true)
        viewModel.onEnterButtonClick()
        waitFor { results.size == 1 }
        assertEquals("Tops", results[0].first?.name)
        assertEquals(listOf(51, 53), results[0].second)

        // Selecting all reports at once, without onEnterButtonClick, and sends an empty id list to
        // mean the whole group.
        viewModel.onSelectAllClick()
        waitFor { results.size == 2 }
        assertEquals(emptyList<Int>(), results[1].second)
    }

    // The group picker (SizeGroupDialog) of a parent category offers the size groups of the categories below it.
    @Test
    fun theGroupPickerOfAParentCategoryListsItsChildrensGroups() {
        // Parent 1 has children 11 and 12, which use size groups 5 and 6. Group 6 is added next
        // because the constructor added only group 5.
        stub.categoryMaster.categories += listOf(CategoryMasterEndpoints.Category(1, "Women"),
            CategoryMasterEndpoints.Category(11, "Tops", parentId = 1, sizeGroupId = 5), CategoryMasterEndpoints.Category(12, "Shoes", parentId = 1, sizeGroupId = 6))
        stub.categoryMaster.sizeGroups += CategoryMasterEndpoints.SizeGroup(6, "Shoes", mapOf("Size" to listOf(61 to "23cm")))
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = ""), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        activity.setContent { SizeGroupDialog(1, onDismissRequest = {}, onSizeGroupSelected = {}) }

        // The second view model is found without the sizes() helper.
        waitFor { hostedViewModel<SizeGroupViewModel>(activity)?.state?.loadState == LoadStatus.Loaded }
        assertEquals(listOf("Tops", "Shoes"), hostedViewModel<SizeGroupViewModel>(activity)!!.state.items.map { it.name })
    }
}
