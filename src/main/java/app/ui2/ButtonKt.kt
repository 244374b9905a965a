/*
 * Provides a text button whose label is a caption followed by a forward arrow. TextButton wraps
 * the Material button with the app's text colors, and Caption lays out its text and icon through
 * RowMeasurePolicy, which forces the icon to the text's height.
 */
@file:JvmName("ButtonKt")

package app.ui2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import app.theme.ColorDefaults

@Composable
fun TextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    // The fully qualified name is needed because this function shadows the library's TextButton.
    androidx.compose.material.TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ColorDefaults.textColors(),
    ) {
        Caption(
            s = text,
        )
    }
}

@Composable
fun Caption(
    s: String,
    modifier: Modifier = Modifier,
) {
    // The icon keeps the vector's default aspect ratio, so once its height is fixed to the text's
    // height its width scales to match.
    Layout(
        content = {
            Text(
                text = s,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier
                    .padding(end = 8.dp)
            )

            Icon(
                imageVector = Icons.Filled.ArrowForward,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(Icons.Filled.ArrowForward.defaultWidth / Icons.Filled.ArrowForward.defaultHeight)
            )
        },
        modifier = modifier,
        measurePolicy = remember { RowMeasurePolicy },
    )
}
