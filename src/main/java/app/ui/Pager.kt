/*
 * A horizontal pager whose pages wrap around. PagerLayout composes a window of virtual page
 * indexes around the current page, maps each one to a real page modulo the page count, and leaves
 * measuring to PageMeasurePolicy. PagerState serves as the scrollable state, the fling behavior
 * and the source of the interaction events. rememberPagerState restores the state across
 * recreation and, on every composition, syncs the page count and the fling threshold into it. A
 * nested scroll connection stops leftover horizontal scroll and fling from reaching a parent while
 * there is more than one page.
 */
package app.ui

import android.view.ViewConfiguration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.pageLeft
import androidx.compose.ui.semantics.pageRight
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.LayoutDirection

@OptIn(ExperimentalFoundationApi::class)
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
    // True in every direction except RTL, so drag deltas are inverted in LTR and left as they are
    // in RTL.
    val reverseScrollDirection = LocalLayoutDirection.current != LayoutDirection.Rtl
    val saveableStateHolder = rememberSaveableStateHolder()
    val nestedScrollConnection = remember(state, reverseScrollDirection) {
        state.nestedScrollConnection(reverseScrollDirection)
    }
    val coroutineScope = rememberCoroutineScope()
    val orientation = Orientation.Horizontal
    val pagerModifier = modifier
        .semantics {
            // Page actions step to the neighbouring page, wrapping around like a drag.
            if (state.pageCount > 1) {
                pageLeft {
                    // Kotlin's mod stays non-negative for a positive divisor, so going left from
                    // page 0 of 5 gives (-1).mod(5) = 4.
                    coroutineScope.launch { state.animateToPage((state.currentPage - 1).mod(state.pageCount), PagerState.scrollAnimationSpec) }
                    true
                }
                pageRight {
                    // Going right from page 4 of 5 gives 5.mod(5) = 0.
                    coroutineScope.launch { state.animateToPage((state.currentPage + 1).mod(state.pageCount), PagerState.scrollAnimationSpec) }
                    true
                }
            }
        }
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
    val measurePolicy = remember(state, reverseLayout) { PageMeasurePolicy(state, reverseLayout) }

    // Window example: page 0 of 5 with a beyond-bounds count of 1 gives beyondPages 1 and lastPage
    // 1. firstPage is max(-1, 1 - 5 + 1) = -1, so virtual pages -1..1 map to pages 4, 0 and 1. The
    // lower bound caps the window at pageCount entries, so no real page is composed twice. With 2
    // pages and a count of 3, beyondPages is 1 and the window is 0..1. The extra page only appears
    // when there are no beyond pages and a scroll or partial offset is in progress.
    Layout(
        content = {
            val beyondPages = beyondBoundsPageCount.coerceAtMost(state.pageCountState.intValue / 2)
            val extraPage = if (beyondPages == 0 && (state.isScrollInProgress || state.currentPageOffsetFraction != 0f)) 1 else 0
            val lastPage = state.currentPage + beyondPages + extraPage
            val firstPage = (state.currentPage - beyondPages)
                .coerceAtLeast(lastPage - state.pageCountState.intValue + 1)
            // Pages are composed around the current virtual page; the shown page index wraps around the page count.
            for (virtualPage in firstPage..lastPage) {
                val page = virtualPage.mod(state.pageCountState.intValue)
                // Tags the Box with its virtual index, not the wrapped one, so the two copies of a
                // wrapped page position are told apart by order.
                val pageModifier = PageDataModifier(virtualPage)
                // Composition identity follows the caller's key, or the real page index, so a
                // page's composition moves with it as the window shifts.
                androidx.compose.runtime.key(key?.invoke(page) ?: page) {
                    Box(modifier = pageModifier) {
                        // The page content runs in a scope over the Box, its saved state kept
                        // per page key.
                        val scope = BoxPagerScope(this)
                        // The same key is used for saved state, so rememberSaveable values in a
                        // page survive it leaving and re-entering the window.
                        saveableStateHolder.SaveableStateProvider(key?.invoke(page) ?: page) {
                            scope.pageContent(page)
                        }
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
    // initialPage is only used when there is no saved state to restore.
    val saverState = rememberSaveable(saver = PagerState.Saver) {
        PagerState(initialPage)
    }
    // Refreshed on every composition from the system's minimum fling velocity, in pixels per
    // second.
    saverState.flingThreshold =
        ViewConfiguration.get(LocalContext.current).scaledMinimumFlingVelocity
    // Reads here are not observed, so this composition does not recompose when the page count or
    // the current page changes.
    Snapshot.withoutReadObservation {
        saverState.pageCountState.intValue = pageCount
        // Clamps the page after the count shrinks: on page 4 with the count dropping from 5 to 3,
        // the current page becomes 2.
        if (saverState.currentPageState.intValue >= saverState.pageCountState.intValue) {
            saverState.currentPageState.intValue = saverState.pageCountState.intValue - 1
        }
    }
    return saverState
}

/** Scope of one page's content in [PagerLayout]. */
interface PagerScope : BoxScope

/**
 * Delegates every BoxScope member to the page's own Box scope.
 */
private class BoxPagerScope(scope: BoxScope) : PagerScope, BoxScope by scope

/**
 * Keeps the fling that the pager leaves over for itself, so a parent doesn't scroll on with the
 * horizontal velocity that a page change didn't use.
 */
internal fun PagerState.nestedScrollConnection(reverseDirection: Boolean): NestedScrollConnection =
    object : NestedScrollConnection {
        // Applies only to fling-driven scroll and only with more than one page. It then consumes
        // all leftover horizontal scroll and passes vertical scroll through.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
            if (source == NestedScrollSource.SideEffect && pageCount > 1) available.copy(y = 0f) else Offset.Zero

        // Same rule for velocity: leftover horizontal fling velocity is kept, and vertical
        // velocity goes on to the parent.
        override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity =
            if (pageCount > 1) available.copy(y = 0f) else Velocity.Zero
    }
