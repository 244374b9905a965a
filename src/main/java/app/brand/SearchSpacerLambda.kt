/*
 * Draws a divider with 8 dp of space above it. SearchComposables wraps it as the lazy-list item
 * spacer.
 */
package app.brand

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SearchSpacerLambda() {
    Divider(modifier = Modifier.padding(top = 8.dp))
}
