/*
 * Shows a caption at the end edge of the row, reading the current count against a fixed maximum of
 * ten and inset by the list's base spacing.
 */
package app.listing2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.ListDimens

@Composable
fun CounterLabel(
    modifier: Modifier,
    count: () -> Int
) {
    // The maximum is fixed here and not passed in, so a count above it still prints, for example
    // 12 / 10.
    val max = 10
    // Because wrapContentWidth(End) comes after fillMaxWidth, the text is pushed to the end of the
    // full-width row.
    Text(
        text = String.format("%d / %d", count(), max),
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ListDimens.baseSpacing)
            .wrapContentWidth(Alignment.End),
        style = MaterialTheme.typography.caption
    )
}
