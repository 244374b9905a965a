package app.brand

import android.os.Looper
import androidx.activity.compose.setContent
import app.search.SearchCondition
import app.search.SearchType2
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.model.item.Brands
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import testing.hostedViewModel
import testing.clickInAnyWindow
import testing.serveTheApp
import testing.startFacebookSdk
import testing.waitFor

/**
 * The multiple-brand picker as the search conditions sheet opens it (showBrandDialog), in a screen
 * of the program's graph: the brands it opened with, then the brand master's brands, narrowed by
 * the typed text (hiragana finds katakana); the brands it opened with and the ones checked come
 * back on Confirm.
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
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = ""), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        var picked: List<Brands.Brand>? = null
        var closed = false
        activity.setContent { showBrandDialog(listOf(7), onDismissRequest = { closed = true }, onBrandsSelected = { picked = it }) }

        waitFor { activity.picker()?.uiState?.loadState == BrandSearchUiState.LoadState2.Loaded }
        val picker = activity.picker()!!
        assertEquals(listOf(listOf("Brand B"), listOf("Brand A", "Brand B", "ナイキ")), picker.uiState.brandList.map { g -> g.brands.map { it.name } })
        picker.uiState.searchQuery = "ないき"
        waitFor { picker.uiState.brandList.size == 1 }
        assertEquals(listOf("ナイキ"), picker.uiState.brandList.single().brands.map { it.name })

        picker.onBrandCheckedChange(picker.uiState.brandList.single().brands.first(), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        clickInAnyWindow("Confirm")
        waitFor { picked != null }
        assertEquals(setOf("ナイキ", "Brand B"), picked!!.map { it.name }.toSet())
        assertTrue(closed)
    }
}
