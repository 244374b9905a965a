/*
 * Builds a tab's content as a ColumnScope lambda: the label sits in a fixed-height row, followed
 * by a circular count badge when items has an entry at the tab's index. items is read by position,
 * so if the list is shorter than the number of tabs, the later tabs get no badge.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.theme.ListDimens

// Smallest width and height of the count badge.
private val BadgeMinSize = 16.dp

fun TabItemContent(
    index: Int,
    text: String,
    items: List<Int>
): @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.height(ListDimens.sectionSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text)
        // getOrNull returns null for a negative or out-of-range index, which hides the badge; for
        // example, index 3 with two items shows no badge, while a count of 0 still shows.
        val badgeCount = items.getOrNull(index)
        if (badgeCount != null) {
            Spacer(modifier = Modifier.width(4.dp))
            // sizeIn keeps the badge at least 16 dp on each side so that a single digit sits in a
            // circle, while longer counts widen it into a rounded shape; the padding comes after
            // the background, so it adds space inside the fill.
            Text(
                text = badgeCount.toString(),
                modifier = Modifier
                    .sizeIn(minWidth = BadgeMinSize, minHeight = BadgeMinSize)
                    .background(ColorPalette.badgeBackground, CircleShape)
                    .padding(vertical = 4.dp)
                    .wrapContentSize(Alignment.Center),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
        }
    }
}
