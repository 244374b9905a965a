/*
 * Shows a labelled text inside a lazy list item. A clickable modifier on the text calls the
 * caller's onClick when it is tapped.
 */
package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.LabelledText

@Composable
fun LazyItemScope.LazyItemContent(onClick: () -> Unit) {
    LabelledText(stringResource(2131951674), Modifier.clickable(onClick = onClick))
}
