/*
 * Draws a body1 label that takes a weighted share of the column's height, so it can only be called
 * inside a ColumnScope.
 */
package app.listing2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun ColumnScope.LabelText(
    text: String
) = Text(
    modifier = Modifier.weight(1f),
    text = text,
   style = MaterialTheme.typography.body1,
)
