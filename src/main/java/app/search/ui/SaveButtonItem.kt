/*
 * Draws a clickable section title using the keep-this-condition text, with a divider inset 16dp
 * from the start below it. Tapping the title runs the onClick given to the constructor.
 */
package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.SectionTitle

class SaveButtonItem(val onClick: () -> Unit) {
    /**
     * The receiver is never read; it only limits this to being called inside lazy list item
     * content.
     */
    @Suppress("UnusedReceiverParameter")
    @Composable operator fun LazyItemScope.invoke() {
        SectionTitle(
            title = stringResource(R.string.TXT130_KEEP_THIS_CONDITION),
            modifier = Modifier.clickable(onClick = onClick),
        )
        Divider(modifier = Modifier.padding(start = 16.dp))
    }
}
