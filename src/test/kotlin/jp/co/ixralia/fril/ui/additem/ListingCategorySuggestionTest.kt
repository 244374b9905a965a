/*
 * Adds a third-level category, 111 under 11 and 1, to the stubbed master list, opens the category
 * sheet and picks the one suggestion the root page shows. It then checks that the tracked event
 * names the three levels from the top down.
 */
package jp.co.ixralia.fril.ui.additem

import analytics.setTo
import app.category.SelectRootCategoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.api.CategoryMasterEndpoints
import testing.trackedEvents

@RunWith(RobolectricTestRunner::class)
class ListingCategorySuggestionTest : ListingPickers() {
    // A category that the title names is suggested; picking it tracks its levels from the top down.
    @Test
    fun aSuggestedCategoryIsTrackedFromItsTopLevelDown() {
        stub.categoryMaster.categories += CategoryMasterEndpoints.Category(111, "shirt", parentId = 11, grandParentId = 1)
        val form = openForm()
        form.click("Category")
        waitFor { form.page<SelectRootCategoryViewModel>(0)?.uiState?.suggestions?.size == 1 }
        val root = form.page<SelectRootCategoryViewModel>(0)!!
        // The events are collected before the click so that the event the click fires is caught.
        val events = trackedEvents(root, "ga4Tracker")
        root.onSuggestionClick(root.uiState.suggestions.single())

        val levels = listOf("first_category" setTo "Women", "second_category" setTo "Tops", "third_category" setTo "shirt")
        // drop(2) skips the event's first two parameters, so only the three category levels are
        // compared, in order.
        assertEquals(levels, events.single().parameters.drop(2))
    }
}
