/*
 * Shows the given text as one Text composable, with no click handling.
 */
package app.exhibit

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun Button(text: String) {
    Text(text = text)
}
