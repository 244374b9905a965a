/*
 * Shows a string as Text with the default style and no modifier.
 */
package profile

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun ProfileTitleText(text: String) {
    Text(
        text = text,
    )
}
