@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.button

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import app.itemdetail.ListingMethod
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import android.content.Intent
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStubServer
import stubs.api.CatalogEndpoints
import testing.nodeShowing
import testing.semanticsNodes
import testing.serveTheApp
import testing.waitFor

/**
 * The listing pre-page as the add-item screen opens it for a guest without a draft, with a catalog
 * entry the scan and the model-number search find; each item-code row's test runs in its own class.
 */
// Tall enough for the whole guide list.
@Config(qualifiers = "h1000dp")
abstract class ListingPrePage {
    init {
        testing.pauseMainScreenFrames()
    }

    private val stub = ApiStubServer.start().apply {
        catalogs.catalogs["4901234567894"] = CatalogEndpoints.Catalog("4901234567894", "Field guide", childCategoryId = 12, suggestPrice = 1500)
    }
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    protected val activity = Robolectric.buildActivity(AddItemActivity::class.java, AddItemActivity.IntentBuilder.createDefaultIntent(app)).setup().get()
    protected fun fragment(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)

    protected fun node(fragment: Fragment?, text: String): SemanticsNode? = nodeShowing(semanticsNodes(fragment?.view), text)

    // A pre-page page's view model lives in its back stack entry's store, which the pre-page keeps.
    protected inline fun <reified T> pageViewModel(): T? = fragment(PRE_PAGE)!!.viewModelStore.let { store -> store.keys().mapNotNull { store[it] } }
        .filter { it.javaClass.simpleName == "NavControllerViewModel" }
        .flatMap { nav ->
            @Suppress("UNCHECKED_CAST")
            val stores = nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>
            stores.values.flatMap { s -> s.keys().mapNotNull { s[it] } }
        }.filterIsInstance<T>().firstOrNull()

    // Waits out the 500 ms click throttle of the screens first.
    protected fun click(tag: String, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        waitFor { node(fragment(tag), text) != null }
        node(fragment(tag), text)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    // The next intent the screen starts for a result, once it has started one.
    protected fun startedForResult(): Intent {
        var started: Intent? = null
        waitFor { started != null || shadowOf(activity).nextStartedActivityForResult?.intent.also { started = it } != null }
        return started!!
    }

    // The form opens with the catalog's title, listed by the given method.
    protected fun assertFormFilled(method: ListingMethod) {
        waitFor(15_000) { node(fragment("itemFragment"), "Field guide") != null }
        @Suppress("DEPRECATION")
        assertEquals(method, fragment("itemFragment")!!.requireArguments().getSerializable("listing_method"))
    }

    // Searches the model number and opens its hit's detail.
    protected fun openHitDetail() {
        click(PRE_PAGE, activity.getString(R.string.listing_guide_kataban_title))
        val field = activity.getString(R.string.string_7f130614)
        waitFor { node(fragment(PRE_PAGE), field) != null }
        node(fragment(PRE_PAGE), field)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("4901234567894"))
        waitFor { node(fragment(PRE_PAGE), "4901234567894") != null }
        node(fragment(PRE_PAGE), "4901234567894")!!.config[SemanticsActions.OnImeAction].action!!.invoke()
        click(PRE_PAGE, "Field guide")
    }

    protected companion object {
        const val PRE_PAGE = "listingPrePageFragment"
    }

}
