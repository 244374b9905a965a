package jp.co.ixralia.fril.ui.additem

import app.brand.BrandSearchHost
import app.brand.BrandSearchUiState
import app.brand.onBrandClick
import app.brand.onSearchQueryChange
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.hostedViewModel

@RunWith(RobolectricTestRunner::class)
class ListingBrandPickerTest : ListingPickers() {
    @Test
    fun theBrandRowsPickIsTheFormsBrand() {
        val form = openForm()
        form.click("Brand")
        waitFor { hostedViewModel<BrandSearchHost>(form) != null }
        val picker = hostedViewModel<BrandSearchHost>(form)!!
        waitFor { picker.uiState.loadingState == BrandSearchUiState.LoadState2.Loaded && picker.uiState.brandList.isNotEmpty() }
        picker.onSearchQueryChange("d\nB")
        // The typed text is kept on one line and narrows the groups.
        waitFor { picker.uiState.brandList.singleOrNull()?.brands?.map { it.name } == listOf("Brand B") }
        picker.onBrandClick(picker.uiState.brandList.single().brands.single())

        waitFor { form.listing.uiState.form.brandName == "Brand B" }
        assertEquals(7, form.listing.uiState.form.brandId)
        form.click("Brand B") // the row shows the picked brand
    }
}
