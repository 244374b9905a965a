/*
 * Shows a string as default Text with 6.dp of bottom padding to space it from the next element.
 */
package profile

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ProfileTextBlock(
    text: String,
) {
    Text(text = text, modifier = Modifier.padding(bottom = 6.dp))
}
