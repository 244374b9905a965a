/*
 * Drives the two-page category sheet from the listing form. The root page lists one category, and
 * clicking it loads page 1. Clicking that page's single category writes both the parent and child
 * ids into the form and closes the sheet.
 */
package jp.co.ixralia.fril.ui.additem

import app.category.CategorySizeViewModel
import app.category.LoadState
import app.category.SelectRootCategoryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingCategoryPickerTest : ListingPickers() {
    @Test
    fun theCategoryRowsPickIsTheFormsCategory() {
        val form = openForm()
        form.click("Category")
        // page(0) is null until the sheet's first page exists, hence the null-safe wait; single()
        // below needs exactly one root category.
        waitFor { form.page<SelectRootCategoryViewModel>(0)?.uiState?.categories?.size == 1 }
        assertTrue(form.listing.uiState.categorySheet.isVisible)
        val root = form.page<SelectRootCategoryViewModel>(0)!!
        root.onRootCategoryClick(root.uiState.categories.single())
        waitFor { form.page<CategorySizeViewModel>(1)?.uiState?.loadState == LoadState.Loaded }
        val tops = form.page<CategorySizeViewModel>(1)!!
        tops.onCategoryClick(tops.uiState.categories.value.single())

        waitFor { form.listing.uiState.form.categoryId == 11 }
        assertEquals(1, form.listing.uiState.form.parentCategoryId)
        assertFalse(form.listing.uiState.categorySheet.isVisible)
    }
}
