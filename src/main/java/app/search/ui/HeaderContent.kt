/*
 * Shows a centered header whose text is resolved from a UiString, with fixed space above and below
 * it.
 */
package app.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.messaging.UiString
import app.messaging.resolveComposable
import app.theme.ListDimens

@Composable
fun HeaderContent(header: UiString) {
    // The two padding calls stack to give 40dp above, 48dp below, and the shared list horizontal
    // inset on both sides.
    Text(
        text = resolveComposable(header),
        modifier = Modifier.padding(top = 40.dp, bottom = 48.dp).padding(horizontal = ListDimens.horizontalPadding),
        textAlign = TextAlign.Center,
    )
}
