/*
 * Checks that the favourite-brand editor's add card opens a brand search whose list is one group
 * of every brand, with the existing favourite still in it. The test opens JalleLixEditActivity and
 * waits until the fragment's brand list holds the one favourite. It then clicks the add text and
 * polls the BrandSearchHost view model that the fragment hosts until that model has a brand list.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.profile

import android.content.Intent
import app.brand.BrandPickupGroup
import app.brand.BrandSearchHost
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.fragment.setting.JalleLixEditFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import testing.clickText
import testing.hostedViewModel
import testing.semanticsNodes
import testing.serveTheApp
import testing.waitFor

/** The favourite-brand edit screen's add card opens the brand dialog on all brands only (no favourites group). */
@RunWith(RobolectricTestRunner::class)
class JalleLixBrandDialogTest {
    private val stub = ApiStubServer.start().apply {
        // Brand ids 5 and 7, keyed to the names the assertions compare.
        favoriteBrands.brandNames += mapOf(5 to "Brand A", 7 to "Brand B")
        // Brand 5 is already a favourite, so the editor's list is expected to hold exactly one
        // entry before the click.
        favoriteBrands.favorites += listOf(5)
    }

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    fun theAddCardsDialogListsAllBrands() {
        val intent = Intent(RuntimeEnvironment.getApplication(), JalleLixEditActivity::class.java)
        val activity = Robolectric.buildActivity(JalleLixEditActivity::class.java, intent).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<JalleLixEditFragment>().single()
        // Clicking only after the favourite has loaded means the add card is on screen.
        waitFor { fragment.viewModel.brandListState.getItems().size == 1 }

        clickText(semanticsNodes(fragment.view), activity.getString(R.string.favorite_brand_add))

        // hostedViewModel can be null before the dialog is hosted, and the safe calls keep the
        // wait polling instead of throwing.
        waitFor { hostedViewModel<BrandSearchHost>(fragment)?.uiState?.brandList?.isNotEmpty() == true }
        val groups = hostedViewModel<BrandSearchHost>(fragment)!!.uiState.brandList
        assertEquals(listOf(BrandPickupGroup.BrandPickupType.All), groups.map { it.type })
        // Brand A is favourite 5 and still appears, so the All group does not drop favourites.
        assertEquals(listOf("Brand A", "Brand B"), groups.single().brands.map { it.name })
    }
}
