@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.additem

import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthenticationRepository
import app.common2.SavedStateViewModel
import app.component.AppComponent
import app.imagepicker.ListingEditFragment
import app.itemdetail.ItemDraft
import app.listing2.ListingViewModel
import app.listing4.ItemStatus
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import stubs.api.CategoryMasterEndpoints
import testing.assertShownApart
import testing.clickText
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import user.Authentication

/**
 * The listing form's rows open their pickers, whose picks fill the form. Each
 * picker's test is a class of its own, run in a JVM of its own (Compose's frames stop after a
 * first Compose test in one JVM).
 */
abstract class ListingPickers {
    init {
        startFacebookSdk()
    }

    protected val stub = ApiStubServer.start().apply {
        categoryMaster.categories += listOf(
            CategoryMasterEndpoints.Category(1, "Women"),
            CategoryMasterEndpoints.Category(11, "Tops", parentId = 1, sizeGroupId = 3),
        )
        categoryMaster.sizeGroups += CategoryMasterEndpoints.SizeGroup(3, "Tops", mapOf("Standard" to listOf(31 to "S", 32 to "M")))
        favoriteBrands.brandNames += mapOf(5 to "Brand A", 7 to "Brand B")
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp(web = true) }

    @After
    fun stop() = stub.stop()

    protected fun waitFor(condition: () -> Boolean) = testing.waitFor(15_000, condition = condition)

    protected fun ListingEditFragment.click(text: String) = clickText(semanticsNodes(view), text)

    protected fun View.listView(): ListView? = this as? ListView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.listView() }

    /** The list of the list dialog under [tag], once it holds [rows] rows (footers included). */
    protected fun FragmentManager.list(tag: String, rows: Int): ListView {
        waitFor { findFragmentByTag(tag)?.view?.listView()?.adapter?.count == rows }
        return findFragmentByTag(tag)!!.requireView().listView()!!
    }

    /** The list, then its rows from [first] on, show on a phone screen, none covering another. */
    protected fun ListView.assertRowsShownApart(first: Int = 0) {
        assertShownApart(this)
        assertShownApart(*(first until childCount).map(::getChildAt).toTypedArray())
    }

    /** Taps row [position] of the list dialog under [tag], once its list holds [rows] rows (footers included). */
    protected fun FragmentManager.pick(tag: String, rows: Int, position: Int) {
        val list = list(tag, rows)
        list.performItemClick(list, position, 0)
    }

    /** The view model that the category picker's page [page] made, once it is there. */
    protected inline fun <reified T : ViewModel> ListingEditFragment.page(page: Int): T? = runCatching {
        val store = ViewModelProvider(this)[SavedStateViewModel::class.java].getOrCreateHolder(page.toString())
        ViewModelProvider(store, object : ViewModelProvider.Factory {})[T::class.java]
    }.getOrNull()

    /** A member's stored draft (in category [categoryId] of Women, with delivery method [shippingMethodId]) opens the add-item screen on the form. */
    protected fun openForm(categoryId: Int = 0, shippingMethodId: Int = -1): ListingEditFragment {
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        runBlocking {
            AppComponent.createGuestDraftRepository(EntryPoints.get(app, AppComponent::class.java))
                .save(ItemDraft(title = "Blue shirt", description = "", condition = ItemStatus.BETTER, price = 0,
                parentCategoryId = if (categoryId == 0) 0 else 1, categoryId = categoryId, shippingMethodId = shippingMethodId)).getOrThrow()
        }
        val activity = Robolectric.buildActivity(AddItemActivity::class.java, AddItemActivity.IntentBuilder.createDefaultIntent(app)).setup().get()
        waitFor { (activity.supportFragmentManager.findFragmentByTag("itemFragment") as? ListingEditFragment)?.view != null }
        return activity.supportFragmentManager.findFragmentByTag("itemFragment") as ListingEditFragment
    }

    protected val ListingEditFragment.listing get() = ViewModelProvider(this)[ListingViewModel::class.java]
}
