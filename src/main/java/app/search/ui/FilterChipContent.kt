/*
 * Renders a filter chip's label inside a row by resolving the condition key's title resource to
 * text during composition.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class FilterChipContent(
    private val filter: ConditionKey,
) : ComposeAction {
    @Composable
    override fun RowScope.invoke() {
        Text(
            text = stringResource(
                id = filter.titleRes,
            ),
        )
    }
}
