/*
 * Draws the stored message as one Text with default styling.
 */
package app.feature

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class MessageTextLambda(
    private val message: String
) {

    @Composable
    operator fun invoke() {
        Text(message)
    }
}
