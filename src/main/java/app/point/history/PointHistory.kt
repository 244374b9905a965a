/*
 * Builds the point history screen: a top bar above year tabs and a horizontal pager with one page
 * per year of months. The default month list covers the current year and three earlier ones. Tab
 * titles come from each page's first month, and each page's content receives the navigator and the
 * fetch callback.
 */
package app.point.history

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.TitledPagerTabRow
import jp.co.ixralia.fril.R
import app.ui.TopAppBar
import java.time.LocalDateTime
import java.util.Calendar
import java.util.Locale

@Composable
fun showPointHistory(pointHistoryNavigation: PointHistoryNavigator, navigateUp: () -> Unit, fetchPointHistory: (year: Int, month: Int) -> Unit, modifier: Modifier = Modifier, monthPages: List<List<PointMonth>> = remember {
        // One page per year, from the current year back three years, months newest first
        val currentYear = LocalDateTime.now().year
        (currentYear downTo (currentYear - 3)).map { year ->
            val lastMonth = if (LocalDateTime.now().year == year) Calendar.getInstance(Locale.JAPANESE)[Calendar.MONTH] + 1 else 12
            (lastMonth downTo 1).map { month ->
                PointMonth(year = year, month = month, label = "${year}年${month}月")
            }
        }
    },) {
    // Reading index 0 needs every page to hold at least one month, which the default list always
    // does.
    val titles = remember {
        monthPages.mapIndexed { index, _ ->
            monthPages[index][0].year.toString()
        }
    }
    // The page count follows the titles, so pages and tabs stay aligned.
    val pagerState = rememberPagerState(pageCount = { titles.size })

    Column(modifier.fillMaxSize()) {
        TopAppBar(title = stringResource(R.string.action_bar_title_point_history), navigateUp = navigateUp)

        Column {
            TitledPagerTabRow(titles, pagerState, Modifier)
            // Each page shows the months of its own year.
            HorizontalPager(state = pagerState) { pageIndex ->
                PointHistoryPagerContent(
                    pageIndex,
                    pointHistoryNavigation,
                    monthPages,
                    fetchPointHistory
                )
            }
        }
    }
}
