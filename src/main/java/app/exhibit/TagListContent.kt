/*
 * Draws a feature's values as one comma-separated, end-aligned text, weighted to fill the row's
 * remaining width; values ["S", "M"] show "S, M".
 */
package app.exhibit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.itemdetail.CategoryFeature

@Composable
fun TagListContent(item: CategoryFeature.FeatureValue, scope: RowScope) {
    Text(
        text = item.values.joinToString(", "),
        modifier = with(scope) { Modifier.weight(1.0f, true) },
        textAlign = TextAlign.End,
    )
}
