/*
 * Builds the listing's filter sections. ItemSections stacks a basic-info header, one row per
 * filter kind and an optional detailed-info block, animating each in and out with the shared
 * transitions. FilterChip turns a kind into a labelled row, taking its value and selected state
 * from the UI state, and SectionTitle draws the boxed heading above the detail items.
 */
package app.listing2

import jp.co.ixralia.fril.R
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.BannerStyle
import app.itemdetail.CategoryFeature
import app.sell.listing.FilterKind
import app.sell.listing.FilterUiState
import app.theme.Dimens
import app.theme.FontSizes

/**
 * Shared by every animated block below: content grows downward from its top edge and collapses
 * back toward it.
 */
val enterTransition = expandVertically(expandFrom = Alignment.Top)
val exitTransition = shrinkVertically(shrinkTowards = Alignment.Top)

@Composable
fun FilterChip(uiState: FilterUiState, kind: FilterKind, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Each branch reads the display text for one of the four kinds; Condition resolves its
    // optional name resource and falls back to an empty string when no status or resource id is
    // present.
    val value = when (kind) {
        FilterKind.Category -> uiState.getCategoryName()
        FilterKind.Size -> uiState.getSizeName()
        FilterKind.Brand -> uiState.getBrandName()
        FilterKind.Condition -> uiState.getConditionStatus()?.getNameResId()?.let { stringResource(it.toInt()) } ?: ""
    }
    val label = stringResource(kind.getLabelResId())
    val detailed = kind.isDetailed()
    // Only Category and Brand can show as selected, following their enabled flags; Size and
    // Condition always pass false.
    val selected = when (kind) {
        FilterKind.Category -> uiState.isCategoryEnabled()
        FilterKind.Brand -> uiState.isBrandEnabled()
        else -> false
    }
    ListingComponents.LabeledRow(label, value, detailed, onClick, modifier, selected)
}

@Composable
fun SectionTitle(uiState: FilterUiState, modifier: Modifier = Modifier) {
    val style = BannerStyle.Info
    // Modifier order matters: the outer paddings form a margin outside the border, while the last
    // padding insets the text inside the coloured box.
    Text(
        text = stringResource(R.string.condition),
        modifier = modifier
            .padding(top = 16.dp, bottom = ComposeUtils.tailHeight + 1.dp)
            .padding(horizontal = Dimens.horizontalPadding())
            .border(1.dp, style.borderColor, ComposeUtils)
            .background(style.backgroundColor, ComposeUtils)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        fontSize = FontSizes.labelSize
    )
}

@Composable
fun ItemSections(
    uiState: FilterUiState,
    onBasicInfoItemClick: (FilterKind) -> Unit,
    onDetailedInfoItemClick: (CategoryFeature) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth()) {
        ExpandableItem(AdNetworkLoader.BasicInfo)
        // Rows follow FilterKind declaration order; Size is hidden unless enabled, and every other
        // kind is always shown.
        FilterKind.entries.forEachIndexed { index, kind ->
            val visible = when (kind) {
                FilterKind.Size -> uiState.isSizeEnabled()
                else -> true
            }
            AnimatedVisibility(visible, enter = enterTransition, exit = exitTransition) {
                AnimatedItemContent(index, uiState, kind, onBasicInfoItemClick)
            }
        }
        // The detail block appears only when there is at least one detail item.
        AnimatedVisibility(uiState.getDetailItems().isNotEmpty(), enter = enterTransition, exit = exitTransition) {
            DetailedInfoContent(uiState, onDetailedInfoItemClick)
        }
        Divider()
    }
}
