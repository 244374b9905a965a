/*
 * Draws the text in the given style, colored with the composition's current LocalContentColor.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.Text
import androidx.compose.material.LocalContentColor

@Composable
public fun LabelText(text: String, style: TextStyle) {
  val color = LocalContentColor.current
  Text(text, color = color, style = style)
}
