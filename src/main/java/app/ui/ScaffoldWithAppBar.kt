package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Velocity

/** The app bar's scroll state, kept across recreation by its offset. */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberPagerController(circular: Boolean = true, userScrollEnabled: Boolean = false): PagerController =
    rememberSaveable(
        circular, userScrollEnabled,
        saver = Saver({ it.animatable.floatValue }, FloatStateFactory(circular, userScrollEnabled) as (Float) -> PagerController?),
    ) { PagerController(0f, circular, userScrollEnabled) }

/**
 * App bar whose children scroll away, stay pinned or collapse as the content under it scrolls,
 * each by the behaviour that its modifier gives it (see [ModifierFactory]).
 */
@Composable
fun AppBarLayout(
    scrollBehavior: PagerController,
    modifier: Modifier = Modifier,
    content: @Composable ModifierFactory.() -> Unit,
) {
    val measurePolicy = remember(scrollBehavior) { FlowMeasurePolicy(scrollBehavior) }
    Layout(content = { AppBarScopeImpl.content() }, modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * Screen with a scrolling app bar: the content sits under the bar and both move up by the bar's
 * offset as the content scrolls; the content is as tall as the space the fully collapsed bar leaves.
 */
@Composable
fun ScaffoldWithAppBar(
    topBar: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    scrollBehavior: PagerController = rememberPagerController(),
    containerColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(containerColor),
    windowInsets: WindowInsets = WindowInsets(0),
    content: @Composable () -> Unit,
) {
    val connection = remember(scrollBehavior) { AppBarScrollConnection(scrollBehavior) }
    Surface(modifier.nestedScroll(connection), color = containerColor, contentColor = contentColor) {
        Layout(
            content = {
                Box { topBar() }
                Box { content() }
            },
            modifier = Modifier.windowInsetsPadding(windowInsets).clipToBounds(),
        ) { measurables, constraints ->
            val loose = constraints.copy(minWidth = 0, minHeight = 0)
            val bar = measurables[0].measure(loose)
            // The bar's offset range is known once the bar is measured.
            val collapsedBar = bar.height + scrollBehavior.offset.intValue
            val body = if (constraints.hasBoundedHeight) {
                val height = (constraints.maxHeight - collapsedBar).coerceAtLeast(0)
                measurables[1].measure(loose.copy(minHeight = height, maxHeight = height))
            } else {
                measurables[1].measure(loose)
            }
            val height = if (constraints.hasBoundedHeight) constraints.maxHeight else bar.height + body.height
            layout(constraints.maxWidth, height, placementBlock = ColumnPlacer(scrollBehavior, arrayListOf(body), bar, bar.height))
        }
    }
}

/**
 * Moves the app bar by the content's scroll: upward scrolls collapse the bar before the content
 * scrolls, downward scrolls left over by the content expand it; a fling settles a half-shown bar.
 */
internal class AppBarScrollConnection(private val state: PagerController) : NestedScrollConnection {
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        if (available.y < 0f) Offset(0f, scrollBy(available.y)) else Offset.Zero

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        if (available.y > 0f) Offset(0f, scrollBy(available.y)) else Offset.Zero

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val current = state.animatable.floatValue
        val collapsed = state.offset.intValue.toFloat()
        if (current < 0f && current > collapsed) state.animateToPage(current > collapsed / 2f, available.y)
        return Velocity.Zero
    }

    private fun scrollBy(delta: Float): Float {
        state.animationJob?.cancel()
        state.animationJob = null
        val before = state.animatable.floatValue
        state.snapTo(before + delta)
        return state.animatable.floatValue - before
    }
}
