package app.home.tabs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import p1.l_2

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
    val subcomposeState = remember { SubcomposeLayoutState(l_2()) }

    SubcomposeLayout(
        subcomposeState,
        Modifier.semantics { },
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
