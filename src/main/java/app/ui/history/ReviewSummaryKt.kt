/*
 * Draws a full-width row of three selectable review-type tiles, in the order good, normal and bad,
 * from the counts in a ReviewSummaryUiState. ReviewSummaryContent builds the row and marks a tile
 * selected when its type's sentiment equals selectedType. ReviewTypeItem draws one tile and
 * reports a tap by passing its ReviewType back through onClick. Selection is not stored here: the
 * caller must update selectedType for the highlight to move.
 */
package app.ui.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.FontSizes
import app.theme.IconFonts
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.graphics.Color

/**
 * Each tile takes an equal share of the row width through weight, so the three tiles split it
 * evenly.
 */
@Composable
fun RowScope.ReviewTypeItem(
    reviewType: ReviewType,
    selected: Boolean,
    onClick: (ReviewType) -> Unit,
) {
    // Unselected items use the unspecified colour for title and score, while the icon keeps its review
    // colour.
    val primaryColor = if (selected) ColorPalette.primary else Color.Unspecified
    // The tile is 72dp tall with its content stacked at the bottom; selectable with the switch
    // role exposes the selected state to accessibility services.
    Column(
        modifier = Modifier
            .selectable(
                selected = selected,
                role = Role.Switch,
                onClick = { onClick.invoke(reviewType) }
            )
            .height(72.dp)
            .weight(weight = 1F, fill = true),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The symbol string is rendered in the icon font, so it shows as a glyph tinted with
            // the type's own colour.
            Text(
                text = reviewType.symbol,
                fontFamily = IconFonts.cachedFont(),
                color = reviewType.getColor(),
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = stringResource(reviewType.getTitleRes()),
                color = primaryColor
            )
        }
        Text(
            text = reviewType.score.toString(),
            modifier = Modifier.padding(top = 4.dp),
            color = primaryColor,
            fontSize = FontSizes.headlineSize
        )
    }
}

@Composable
fun ReviewSummaryContent(
    reviewSummaryUiState: ReviewSummaryUiState,
    onClickItem: (ReviewType) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1F)
            .background(ColorPalette.surface),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // selectableGroup marks the tiles as one set of options for accessibility.
        Row(
            modifier = Modifier.selectableGroup().fillMaxWidth(1F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val reviewCountUiState = reviewSummaryUiState.reviewCountUiState
            // The list order fixes the on-screen order from left to right. A null selectedType
            // matches no sentiment, so no tile is selected.
            listOf(
                reviewCountUiState.good,
                reviewCountUiState.normal,
                reviewCountUiState.bad
            ).forEach {
                ReviewTypeItem(
                    reviewType = it,
                    selected = it.getSentiment() == reviewSummaryUiState.selectedType,
                    onClick = onClickItem
                )
            }
        }
    }
}
