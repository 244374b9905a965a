/*
 * Renders one pager page as the point history list of that page's months and passes the navigation
 * and fetch callbacks through unchanged.
 */
package app.point.history

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

@Composable
internal fun PagerScope.PointHistoryPagerContent(
    page: Int,
    pointHistoryNavigation: PointHistoryNavigator,
    monthPages: List<List<PointMonth>>,
    fetchPointHistory: (year: Int, month: Int) -> Unit
) {
    // page must be a valid index into monthPages, or the lookup throws.
    PointHistoryContent(
        monthData = monthPages[page],
        pointHistoryNavigation = pointHistoryNavigation,
        fetchPointHistory = fetchPointHistory
    )
}
