/*
 * Builds a row of two filter buttons that report user taps as FilterEvent values. FilterPanel lays
 * out the row and sends a fixed event through one callback per button. FilterButton draws each
 * tappable surface and hands its label to FilterTitleContent for centering.
 */
package app.filter

import jp.co.ixralia.fril.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Must be called inside a Row, because weight comes from RowScope. The height is fixed at 40dp,
 * and the shape and elevation come from ItemShape and BorderWidth.
 */
@Composable
fun RowScope.FilterButton(
    text: String,
    onClick: () -> Unit,
) {
    // Equal-width button that shares the row with its siblings
    Surface(
        modifier = Modifier
            .height(40.dp)
            .weight(1f)
            .clickable(onClick = onClick),
        shape = ItemShape,
        elevation = BorderWidth.dp,
    ) {
        // The title is centered inside the surface by FilterTitleContent rather than by the
        // surface itself.
        FilterTitleContent(title = text)
    }
}

/**
 * Neither callback gets any data from the tap. The panel always passes a fixed event object, so
 * the caller can only tell the buttons apart by which callback runs.
 */
@Composable
fun FilterPanel(
    onBrandButtonClick: (FilterEvent) -> Unit,
    onCategoryButtonClick: (FilterEvent) -> Unit,
) {
    // Horizontal padding uses ItemSpacing, while top and bottom padding differ (8dp and 4dp). The
    // buttons are spaced 8dp apart, so together with weight(1f) they split the remaining width
    // evenly.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = ItemSpacing.dp)
            .padding(top = 8.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The brand button opens the brand search; the category button sends Dismiss, which opens
        // the category panel.
        FilterButton(
            text = stringResource(id = R.string.msg_13770897516212397143),
        ) {
            onBrandButtonClick(FilterEvent.Search)
        }
        FilterButton(
            text = stringResource(R.string.msg_append),
        ) {
            onCategoryButtonClick(FilterEvent.Dismiss)
        }
    }
}
