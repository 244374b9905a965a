/*
 * Shows text as one end-aligned body1 line that ends in an ellipsis, with end padding and a row
 * weight of 1 so it takes the room its row leaves over.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.feed2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScopeInstance

class PaddedTextComposable(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // RowScopeInstance supplies weight outside a RowScope receiver; the weight only takes
        // effect when the parent is a Row, and fill true makes the text use its whole share before
        // the ellipsis starts.
        Text(
            text = text,
            modifier = with(RowScopeInstance) { Modifier.padding(end = spacing).weight(1.0f, true) },
            textAlign = TextAlign.End,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.body1
        )
    }
}
