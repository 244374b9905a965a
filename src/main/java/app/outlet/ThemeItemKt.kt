/*
 * Renders one theme as a section. A header shows the theme title and a further-results subtitle,
 * and tapping it calls onShowMoreClick. Below it, a horizontally scrolling row shows the theme's
 * search results, which themeItems adds. The section is capped at the maximum content width on the
 * background color. Because the row's list state is remembered under key(item), a different theme
 * item in this slot starts from a fresh scroll position.
 */
package app.outlet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.sectionHeader
import app.theme.ListDimens
import app.ui.PlaceholderState
import app.theme.AppColors
import app.itemdetail.SearchResultItem
import app.ui.boundedWidth

@Composable
public fun ThemeItemSection(
    item: OutletItem,
    onShowMoreClick: () -> Unit,
    onItemClick: (Int, SearchResultItem) -> Unit,
    onItemLikedChange: (SearchResultItem, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    state: PlaceholderState,
) {
    // The width cap and background are applied to the caller's modifier before the 16dp bottom
    // padding, so the padding area is also painted with the background color.
    val sectionModifier = modifier.boundedWidth(ListDimens.maxContentWidth()).background(AppColors.background)
    Column(
        modifier = sectionModifier.padding(bottom = 16.dp),
    ) {
        // Section header
        sectionHeader(
            title = item.title,
            subtitle = stringResource(data.R.string.theme_further_results),
            onClick = onShowMoreClick,
        )
        // The scroll position is kept per item
        val listState = key(item) { rememberLazyListState() }
        // Items row
        LazyRow(
            modifier = Modifier.padding(bottom = 6.dp),
            state = listState,
            contentPadding = PaddingValues(horizontal = 16.dp),
        ) {
            // The 16dp horizontal content padding scrolls with these items, unlike modifier
            // padding, so the first and last items are inset only at the ends of the row.
            themeItems(
                item = item,
                onItemClick = onItemClick,
                onItemLikedChange = onItemLikedChange,
                state = state,
            )
        }
    }
}
