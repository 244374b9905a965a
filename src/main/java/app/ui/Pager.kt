package app.ui

import android.view.ViewConfiguration
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection

@Composable
fun PagerLayout(
    state: PagerState,
    modifier: Modifier = Modifier,
    beyondBoundsPageCount: Int = 0,
    userScrollEnabled: Boolean = true,
    reverseLayout: Boolean = false,
    key: ((Int) -> Any)? = null,
    pageContent: @Composable (PagerScope.(Int) -> Unit)
) {
    // Scrolling is reversed in every direction except RTL, the opposite of the usual LTR
    // convention, so drag and fling direction depend on this.
    val reverseScrollDirection = LocalLayoutDirection.current != LayoutDirection.Rtl
    val saveableStateHolder = rememberSaveableStateHolder()
    val pageContentFactory = remember(pageContent) { PageContentFactory(pageContent) }
    val pageItemFactory = remember(saveableStateHolder, key, pageContentFactory) {
        PageItemFactory(key, pageContentFactory, saveableStateHolder)
    }
    val nestedScrollConnection = remember(state, reverseScrollDirection) {
        state.nestedScrollConnection(reverseScrollDirection)
    }
    val coroutineScope = rememberCoroutineScope()
    val orientation = Orientation.Horizontal
    val pagerModifier = modifier
        .semantics(properties = PagerSemantics(state, coroutineScope))
        .clipScrollableContainer(orientation)
        .scrollable(
            state = state,
            orientation = orientation,
            overscrollEffect = null,
            enabled = userScrollEnabled,
            reverseDirection = reverseScrollDirection,
            flingBehavior = state,
            interactionSource = state.interactionSource
        )
        .nestedScroll(nestedScrollConnection)
    // Rebuilt only when the state or layout direction changes; recreating it forces a new measure
    // pass.
    val measurePolicy = remember(state, reverseLayout) { PagerMeasurePolicy(state, reverseLayout) }

    Layout(
        content = {
            val beyondPages = beyondBoundsPageCount.coerceAtMost(state.pageCountState.intValue / 2)
            val extraPage = if (beyondPages == 0 && !state.isSettledState.value) 1 else 0
            val lastPage = state.virtualPageState.value + beyondPages + extraPage
            val firstPage = (state.virtualPageState.value - beyondPages)
                .coerceAtLeast(lastPage - state.pageCountState.intValue + 1)
            // Pages are composed around the current virtual page; the shown page index wraps around the page count.
            for (virtualPage in firstPage..lastPage) {
                // mod keeps the index in range for negative virtual pages, e.g. -1 with 5 pages
                // gives 4.
                val page = virtualPage.mod(state.pageCountState.intValue)
                val pageModifier = PageDataModifier(virtualPage)
                // Keys by real page, so virtual pages mapping to the same page share identity and
                // saved state.
                androidx.compose.runtime.key(key?.invoke(page) ?: page) {
                    Box(modifier = pageModifier) {
                        // Called with the Box scope and page, then invoked to emit the page
                        // content.
                        pageItemFactory(this, page)()
                    }
                }
            }
        },
        modifier = pagerModifier,
        measurePolicy = measurePolicy
    )
}

@Composable
fun rememberPagerState(pageCount: Int, initialPage: Int = 0): PagerState {
    // Only the current page is saved; the count is reapplied from the argument on each
    // composition.
    val saverState = rememberSaveable(saver = PagerState.Saver) {
        PagerState(initialPage)
    }
    // Set every composition so the fling threshold follows the current context's density.
    saverState.flingThreshold =
        ViewConfiguration.get(LocalContext.current).scaledMinimumFlingVelocity
    // Written without read observation so this composable does not subscribe to the states it
    // resets.
    Snapshot.withoutReadObservation {
        saverState.pageCountState.intValue = pageCount
        // Clamps the restored page when the count shrank, e.g. page 7 with 5 pages becomes 4. A
        // count of zero would give -1.
        if (saverState.currentPageState.intValue >= saverState.pageCountState.intValue) {
            saverState.currentPageState.intValue = saverState.pageCountState.intValue - 1
        }
    }
    return saverState
}
