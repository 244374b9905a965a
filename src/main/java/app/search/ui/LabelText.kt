/*
 * Displays the given text at the theme's caption font size.
 */
package app.search.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.theme.FontSizes

@Composable
public fun LabelText(
    value: String
) {
    Text(value, fontSize = FontSizes.captionSize);
}
