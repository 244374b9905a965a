package app.brand

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.search.SearchCondition
import app.search.SearchType2
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.api.ApiStubServer
import testing.allSemanticsNodes
import testing.clickNode
import testing.hostedViewModel
import testing.clickInAnyWindow
import testing.serveTheApp
import testing.startFacebookSdk
import testing.texts
import testing.waitFor

/**
 * The multiple-brand picker as the detail search's brand row opens it (showBrandDialog), in the search
 * results' drawer: the brands it opened with, then the brand master's brands, narrowed by the typed
 * text (hiragana finds katakana); the brands it opened with and the ones checked come back on Confirm.
 */
@RunWith(RobolectricTestRunner::class)
class BrandPickerTest {
    private val stub = ApiStubServer.start().apply {
        favoriteBrands.brandNames += mapOf(5 to "Brand A", 7 to "Brand B", 9 to "ナイキ")
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    private fun SearchResultActivity.picker() = hostedViewModel<SelectMultipleBrandsViewModel>(this)

    @Test
    fun theCheckedBrandsComeBackOnConfirm() {
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = "", brandIds = listOf(7)), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val detailSearch = { node: SemanticsNode -> activity.getString(2131953159) in node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitFor { allSemanticsNodes(activity.window.decorView).any(detailSearch) }
        clickNode(allSemanticsNodes(activity.window.decorView), detailSearch)
        // The row holds the results' brand: its tap offers to edit it.
        waitFor { runCatching { clickInAnyWindow(activity.getString(R.string.search_detail_brand)) }.isSuccess }
        waitFor { runCatching { clickInAnyWindow(activity.getString(2131951813)) }.isSuccess }

        waitFor { activity.picker()?.uiState?.loadState == BrandSearchUiState.LoadState2.Loaded }
        val picker = activity.picker()!!
        assertEquals(listOf(listOf("Brand B"), listOf("Brand A", "Brand B", "ナイキ")), picker.uiState.brandList.map { g -> g.brands.map { it.name } })
        picker.uiState.searchQuery = "ないき"
        waitFor { picker.uiState.brandList.size == 1 }
        assertEquals(listOf("ナイキ"), picker.uiState.brandList.single().brands.map { it.name })

        picker.onBrandCheckedChange(picker.uiState.brandList.single().brands.first(), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val dialog = ShadowDialog.getLatestDialog()
        clickInAnyWindow("Confirm")
        // The row names the brands it opened with and the checked one; the picker closes.
        val row = { allSemanticsNodes(activity.window.decorView).map(::texts).first { activity.getString(R.string.search_detail_brand) in it } }
        waitFor { row() == listOf(activity.getString(R.string.search_detail_brand), "Brand B, ナイキ") }
        assertFalse(dialog.isShowing)
    }
}
