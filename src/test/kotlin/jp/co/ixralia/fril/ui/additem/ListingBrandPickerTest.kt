package jp.co.ixralia.fril.ui.additem

import app.brand.BrandSearchHost
import app.brand.BrandSearchUiState
import app.brand.onSearchQueryChange
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.clickInAnyWindow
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        clickInAnyWindow("Brand B") // the dialog's row (read out by its kana name, here the same)

        waitFor { form.listing.uiState.form.brandName == "Brand B" }
        assertEquals(7, form.listing.uiState.form.brandId)
        form.click("Brand B") // the row shows the picked brand
    }
}
