/*
 * Renders a list of saved search conditions, or a placeholder line when there are none. Each
 * condition becomes a SavedSearchItem that gets the shared onAction callback and its position, so
 * item actions reach the same handler.
 */
package app.filter

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ListDimens

/**
 * No list state is kept here, so the caller controls what appears by passing a new conditions
 * list.
 */
@Composable
internal fun FilterConditionList(conditions: List<FilterCondition>, onAction: (FilterEvent) -> Unit) {
    // An empty list shows one 48dp-high row of dimmed text instead of any items.
    if (conditions.isEmpty()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacer is as wide as ListDimens.startPadding, so the placeholder text starts
            // where list rows start.
            Spacer(
                modifier = Modifier.width(ListDimens.startPadding),
            )

            // An alpha of 0.54 dims the placeholder text compared with normal content.
            CompositionLocalProvider(
                LocalContentAlpha provides 0.54f,
            ) {
                Text(
                    text = stringResource(id = R.string.no_saved_searches),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.button,
                )
            }
        }
    } else {
        // The list index is passed along, so item positions follow the list order. With three
        // conditions, the items get 0, 1 and 2.
        conditions.forEachIndexed { index, condition ->
            SavedSearchItem(condition, onAction, index)
        }
    }
}
