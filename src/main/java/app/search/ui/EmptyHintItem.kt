/*
 * Draws one lazy-list row: a SelectableRow titled with the filter-selection hint string, followed
 * by a divider inset 16dp from the start. The row is marked selected when messageResId is null,
 * and selecting it calls onRetry.
 */
package app.search.ui

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import app.ui.SelectableRow

class EmptyHintItem(
    private val messageResId: Int?,
    val onRetry: () -> Unit
) : @Composable (LazyItemScope) -> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope)
    {
        val isHint = messageResId == null
        val content = stringResource(R.string.search_hint_select_filter)
        SelectableRow(
            selected = isHint,
            onSelect = onRetry,
            title = content
        )
        Divider(modifier = Modifier.padding(start = 16.dp))
    }
}
