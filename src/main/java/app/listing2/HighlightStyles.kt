/*
 * Holds one highlight color in two forms: a Compose Color and an Android background span.
 */
package app.listing2

import android.text.style.BackgroundColorSpan
import androidx.compose.ui.graphics.Color

object HighlightStyles {
    val highlightColor = Color(0xFFFFF7D7)
    val highlightSpan = BackgroundColorSpan(android.graphics.Color.parseColor("#FFF7D7"))
}
