package jp.co.ixralia.fril.ui.additem

import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthenticationRepository
import app.brand.BrandSearchHost
import app.brand.BrandSearchUiState
import app.brand.onBrandClick
import app.category.CategorySizeViewModel
import app.category.LoadState
import app.category.SelectRootCategoryViewModel
import app.common2.SavedStateViewModel
import app.component.AppComponent
import app.imagepicker.ListingEditFragment
import app.itemdetail.ItemDraft
import app.listing2.ListingViewModel
import app.listing4.ItemStatus
import dagger.hilt.EntryPoints
import java.time.Duration
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.CategoryMasterEndpoints
import testing.startFacebookSdk
import user.Authentication

/** The listing form's category and brand rows open their pickers, whose picks fill the form. */
@RunWith(RobolectricTestRunner::class)
class ListingPickersTest {
    init {
        startFacebookSdk()
    }

    private val stub = ApiStubServer.start().apply {
        categoryMaster.categories += listOf(
            CategoryMasterEndpoints.Category(1, "Women"),
            CategoryMasterEndpoints.Category(11, "Tops", parentId = 1),
        )
        favoriteBrands.brandNames += mapOf(5 to "Brand A", 7 to "Brand B")
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        val env = app.serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl, webBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun ListingEditFragment.click(text: String) {
        val root = (view as ComposeView).getChildAt(0) as ViewRootForTest
        root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The view model that the category picker's page [page] made, once it is there. */
    private inline fun <reified T : ViewModel> ListingEditFragment.page(page: Int): T? = runCatching {
        val store = ViewModelProvider(this)[SavedStateViewModel::class.java].getOrCreateHolder(page.toString())
        ViewModelProvider(store, object : ViewModelProvider.Factory {})[T::class.java]
    }.getOrNull()

    /** A member's stored draft opens the add-item screen on the form. */
    private fun openForm(): ListingEditFragment {
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        runBlocking {
            AppComponent.createGuestDraftRepository(EntryPoints.get(app, AppComponent::class.java))
                .save(ItemDraft(title = "Blue shirt", condition = ItemStatus.BETTER)).getOrThrow()
        }
        val activity = Robolectric.buildActivity(AddItemActivity::class.java, AddItemActivity.IntentBuilder.createDefaultIntent(app)).setup().get()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("itemFragment") as? ListingEditFragment)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("itemFragment") as ListingEditFragment
    }

    private val ListingEditFragment.listing get() = ViewModelProvider(this)[ListingViewModel::class.java]

    @Test
    fun theCategoryRowsPickIsTheFormsCategory() {
        val form = openForm()
        form.click(form.getString(R.string.category))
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

    @Test
    fun theBrandRowsPickIsTheFormsBrand() {
        val form = openForm()
        form.click(form.getString(R.string.label_brand))
        waitFor { ViewModelProvider(form)[BrandSearchHost::class.java].uiState.loadingState == BrandSearchUiState.LoadState2.Loaded }
        val picker = ViewModelProvider(form)[BrandSearchHost::class.java]
        picker.onBrandClick(picker.uiState.brandList.last().brands.first { it.name == "Brand B" })

        waitFor { form.listing.uiState.form.brandName == "Brand B" }
        assertEquals(7, form.listing.uiState.form.brandId)
        form.click("Brand B")
    }
}
