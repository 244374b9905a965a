package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

val dividerWidth: Float = 2f
val tabPadding: Float = 16f

/**
 * Tab row whose tabs repeat in a loop; tabs are subcomposed as they are needed.
 *
 * @param pageCount  total number of tabs
 * @param tabName    provides the label for a given index
 * @param position   current pager position
 * @param onTabClick called with the tapped index
 */
@Composable
fun TimelineTabBar(
    pageCount: Int,
    tabName: (Int) -> String,
    position: () -> TimelinePagePosition,
    onTabClick: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // Wrapped in State so tabContent is not rebuilt each time the caller passes a new lambda.
    val onTabClickState = rememberUpdatedState<(Int) -> Unit>(onTabClick)
    val tabContent = remember(tabName, onTabClickState, position) {
        TabItemContent(tabName, onTabClickState, position)
    }
    val subcomposeState = remember { SubcomposeLayoutState() }

    SubcomposeLayout(
        subcomposeState,
        modifier.semantics { },
        remember(pageCount, position, tabContent) {
            // A new policy is built whenever pageCount, position or tabContent changes.
            TabBarMeasurePolicy(position, pageCount, tabContent)
        }
    )
}

/**
 * Measures tabs one after another, wrapping the index around [count], until the remaining
 * width drops to [targetWidth] and at least [minCount] tabs were added, or [maxCount] is reached.
 * Returns the width left over.
 */
fun fillPages(
    subcomposeScope: SubcomposeMeasureScope,
    count: Int,
    tabContent: (index: Int) -> @Composable () -> Unit,
    constraints: Constraints,
    remainingWidth: Int,
    targetWidth: Int,
    placeables: MutableList<Placeable>,
    startIndex: Int,
    minCount: Int,
    maxCount: Int,
    forward: Boolean
): Int {
    var remaining = remainingWidth
    var index = startIndex
    var added = 0
    // Stops as soon as maxCount tabs were added, even if the width is still not filled or minCount
    // was not met.
    while ((remaining > targetWidth || added < minCount) && added < maxCount) {
        added++
        if (forward) {
            index++
        } else {
            index--
        }
        // mod keeps the index in 0 until count, so stepping back from 0 gives count - 1; count
        // must not be zero.
        index = index.mod(count)
        // The tab index is the subcompose slot id, so a tab repeated around the loop reuses the
        // same slot.
        val placeable = subcomposeScope.subcompose(index, tabContent(index))[0].measure(constraints)
        remaining -= placeable.width
        if (forward) {
            placeables.add(placeable)
            continue
        }
        // Tabs added going backwards are prepended, so the list keeps its left-to-right order.
        placeables.add(0, placeable)
    }
    return remaining
}

/** Content of the tab at an index: its label, selected while the pager is on its page. */
internal class TabItemContent(
    private val tabName: (Int) -> String,
    private val onTabClick: State<(Int) -> Unit>,
    private val position: () -> TimelinePagePosition,
) : (Int) -> @Composable () -> Unit {
    override fun invoke(index: Int): @Composable () -> Unit = { TabLabel(index, tabName, onTabClick, position) }
}

/**
 * Puts the current page's tab in the middle, moved left by the pager's offset fraction, and fills the
 * width on both sides with the tabs before and after it (wrapping around, each tab at most once);
 * the indicator sits under the current tab.
 */
internal fun TabBarMeasurePolicy(
    position: () -> TimelinePagePosition,
    pageCount: Int,
    tabContent: (Int) -> @Composable () -> Unit,
): SubcomposeMeasureScope.(Constraints) -> MeasureResult = { constraints ->
    val width = constraints.maxWidth
    if (pageCount == 0) {
        layout(width, 0) {}
    } else {
        val tabConstraints = Constraints(maxHeight = constraints.maxHeight)
        val pagePosition = position()
        val page = (pagePosition.value shr 32).toInt().mod(pageCount)
        val selected = subcompose(page, tabContent(page))[0].measure(tabConstraints)
        val placeables = mutableListOf(selected)
        val start = (width - selected.width) / 2 - (selected.width * pagePosition.offsetFraction).roundToInt()
        val before = (pageCount - 1) / 2
        val startOffset = fillPages(this, pageCount, tabContent, tabConstraints, start, 0, placeables, page, 0, before, false)
        val added = placeables.size - 1
        fillPages(this, pageCount, tabContent, tabConstraints, width - start - selected.width, 0, placeables, page, 0, pageCount - 1 - added, true)
        val height = placeables.maxOf { it.height }
        val indicator = subcompose(INDICATOR_SLOT, HomeTabSingletons.contentLambda)[0]
            .measure(Constraints.fixed(selected.width, dividerWidth.dp.roundToPx()))
        layout(width, height, placementBlock = TimelineRowLayout(startOffset, placeables, selected, indicator, height, pagePosition))
    }
}

private const val INDICATOR_SLOT = "indicator"
