/*
 * Shows ProfileTabRow in a card with 8.dp elevation and highlights either the ALL or the SELL
 * filter.
 */
package profile

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun AnimatedVisibilityScope.ProfileTabsVisibility(
    isAllTabs: Boolean,
    itemWidth: Dp,
    tabs: List<SalesFilter>,
    onTabSelected: (ProfileAction) -> Unit,
) {
    // The highlight is an ordinal of SalesFilter, so it matches the right row only when tabs
    // follow the enum's declaration order.
    val selectedIndex = if (isAllTabs) SalesFilter.ALL.ordinal else SalesFilter.SELL.ordinal
    Card(elevation = 8.dp) {
        ProfileTabRow(
            itemWidth = itemWidth,
            tabs = tabs,
            selectedIndex = selectedIndex,
            onTabSelected = onTabSelected,
        )()
    }
}
