@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.outlet

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.brand.BrandPickupGroup
import app.brand.BrandSearchHost
import app.brand.BrandSearchUiState
import app.outlet3.Audience
import app.search.SearchCondition
import app.search.SearchType2
import app.ui.IconLabelPair
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.search.SearchResultActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.OutletEndpoints
import testing.hostedViewModel
import testing.startFacebookSdk
import testing.waitFor

/**
 * The outlet tab's "see all" of the pickup brands opens the brand dialog on the tab's pickup brands (retried after a
 * failure); tapping one opens its page and closes the dialog.
 */
@RunWith(RobolectricTestRunner::class)
class OutletPickupBrandsTest {
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init {
        startFacebookSdk()
        val env = app.serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    @Test
    fun seeAllListsTheTabsPickupBrands() {
        val intent = SearchResultActivity.SearchResultIntents.createIntent(app, SearchCondition(query = ""), SearchType2.KEYWORD)
        val activity = Robolectric.buildActivity(SearchResultActivity::class.java, intent).setup().get()
        val placeholders = IconLabelPair(ColorPainter(Color.Gray), ColorPainter(Color.Gray))
        activity.setContent { OutletRoute(onOutletScreenEvent = {}, placeholders = placeholders, active = { true }) }
        val outlet = ViewModelProvider(activity, OutletViewModel.Factory)[OutletViewModel::class.java]

        outlet.onAction(OutletAction.SearchOpened)
        // The tab's pickup brands can't be had: the dialog shows its error, and its retry loads them.
        waitFor { hostedViewModel<BrandSearchHost>(activity)?.uiState?.loadingState == BrandSearchUiState.LoadState2.Error }
        synchronized(stub) {
            stub.outlets.tabs[Audience.WOMEN.getId()] = OutletEndpoints.Tab().apply {
                brands += OutletEndpoints.Brand(11, "Brand K", "kk", null, "exampleapp://brand/11")
            }
        }
        hostedViewModel<BrandSearchHost>(activity)!!.onReloadWhenError()
        waitFor { hostedViewModel<BrandSearchHost>(activity)?.uiState?.brandList?.isNotEmpty() == true }
        val group = hostedViewModel<BrandSearchHost>(activity)!!.uiState.brandList.single()
        assertEquals(BrandPickupGroup.BrandPickupType.All, group.type)
        assertEquals(listOf("Brand K"), group.brands.map { it.name })

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        click("kk") // the row reads out its kana name
        assertEquals(Uri.parse("exampleapp://brand/11"), shadowOf(activity).nextStartedActivity.data)
        waitFor { outlet.uiState.pickupBrandList == null }
    }

    /** Taps the control labelled [text] in any window (the brand dialog is a window of its own). */
    @Suppress("UNCHECKED_CAST")
    private fun click(text: String) {
        val global = WindowManagerGlobal.getInstance()
        val roots = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        fun composeViews(view: View): List<ViewRootForTest> =
            (if (view is ViewRootForTest) listOf(view) else emptyList()) +
                ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeViews(g.getChildAt(it)) } } ?: emptyList())
        fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }
        roots.flatMap { composeViews(it) }.flatMap { nodes(it.apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode) }.first { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true && SemanticsActions.OnClick in node.config
        }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
