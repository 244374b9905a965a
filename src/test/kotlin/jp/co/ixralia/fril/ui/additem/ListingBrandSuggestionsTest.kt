/*
 * Opens the listing form, gives it a title that names a brand, then opens the brand picker and
 * checks the order of its groups: the server's suggestions for that title come first and the full
 * list comes last.
 */
package jp.co.ixralia.fril.ui.additem

import androidx.compose.ui.text.input.TextFieldValue
import app.brand.BrandPickupGroup
import app.brand.BrandSearchHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.hostedViewModel

@RunWith(RobolectricTestRunner::class)
class ListingBrandSuggestionsTest : ListingPickers() {
    @Test
    fun theBrandsTheServerSuggestsForTheTitleComeFirst() {
        val form = openForm()
        // The title is set before the brand row is clicked, because the suggested group is
        // expected to follow from it.
        form.listing.uiState.textFields.run { titleField = titleField.copy(value = TextFieldValue("Brand B tote bag")) }
        form.click("Brand")
        // Waits until the picker exists and has at least one group, since first() and last() below
        // throw on an empty list.
        waitFor { hostedViewModel<BrandSearchHost>(form)?.uiState?.brandList?.isNotEmpty() == true }
        val groups = hostedViewModel<BrandSearchHost>(form)!!.uiState.brandList
        assertEquals(BrandPickupGroup.BrandPickupType.Suggested, groups.first().type)
        assertEquals(listOf("Brand B"), groups.first().brands.map { it.name })
        assertEquals(BrandPickupGroup.BrandPickupType.All, groups.last().type)
    }
}
