package app.category

import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common2.SavedStateViewModel
import app.itemdetail.Category
import app.search.SearchCondition
import app.search.SearchType2
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import stubs.api.CategoryMasterEndpoints
import testing.serveTheApp
import testing.startFacebookSdk
import testing.waitFor

/**
 * The category picker as the search by category opens it (CategorySearchPanel), in a screen of the
 * program's graph: pages come from the server's category master, one per entered category, and a
 * leaf is the pick.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryPickerTest {
    private val stub = ApiStubServer.start().apply {
        categoryMaster.categories += listOf(
            CategoryMasterEndpoints.Category(1, "Women"),
            CategoryMasterEndpoints.Category(2, "Men"),
            CategoryMasterEndpoints.Category(11, "Tops", parentId = 1),
            CategoryMasterEndpoints.Category(111, "T-shirts", parentId = 11, grandParentId = 1),
        )
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    @After
    fun stop() = stub.stop()

    /** The view model that the picker's page [page] made, once it is there. */
    private inline fun <reified T : ViewModel> SearchResultActivity.page(page: Int): T? = runCatching {
        val store = ViewModelProvider(this)[SavedStateViewModel::class.java].getOrCreateHolder(page.toString())
        ViewModelProvider(store, object : ViewModelProvider.Factory {})[T::class.java]
    }.getOrNull()

    @Test
    fun rootThenChildPagesLeadToTheLeafThatIsPicked() {
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = ""), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        var picked: Category? = null
        var closed = false
        activity.setContent { CategorySearchPanel(onDismissRequest = { closed = true }, onCategorySelected = { picked = it }) }

        waitFor { activity.page<SelectRootCategoryViewModel>(0)?.uiState?.categories?.size == 2 }
        val root = activity.page<SelectRootCategoryViewModel>(0)!!
        assertEquals(listOf("Women", "Men"), root.uiState.categories.map { it.name })

        root.onRootCategoryClick(root.uiState.categories.first())
        waitFor { activity.page<CategorySizeViewModel>(1)?.uiState?.loadState == LoadState.Loaded }
        val tops = activity.page<CategorySizeViewModel>(1)!!
        assertEquals(listOf("Tops"), tops.uiState.categories.value.map { it.name })
        assertEquals("Women", tops.uiState.categoryName.value)

        tops.onCategoryClick(tops.uiState.categories.value.single())
        waitFor { activity.page<CategorySizeViewModel>(2)?.uiState?.loadState == LoadState.Loaded }
        val leaves = activity.page<CategorySizeViewModel>(2)!!
        assertEquals("Women > Tops", leaves.uiState.categoryPath.value)

        leaves.onCategoryClick(leaves.uiState.categories.value.single())
        waitFor { picked != null }
        assertEquals("T-shirts", picked!!.name)
        assertTrue(closed)
    }
}
