/*
 * Puts content in a Material card; the caller's modifier applies to the card, not to the inner
 * box.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A Material card holding one box of content placed by contentAlignment.
 */
@Composable
fun CardContainer(
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    content: @Composable BoxScope.() -> Unit,
) {
    Card(modifier = modifier) {
        // The box wraps its content, so alignment only places smaller children against the largest
        // one.
        Box(contentAlignment = contentAlignment, content = content)
    }
}
