/*
 * Adapts a ColumnScope content lambda into a plain composable that lays it out in a start-aligned
 * column with 8dp gaps. The file-level Suppress gives access to RowScopeInstance, which is
 * internal to Compose foundation. That lets weight be applied outside a RowScope lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private class ColumnContent(
    val content: @Composable (ColumnScope.() -> Unit),
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column(
            // Takes the remaining space of the enclosing row.
            modifier = with(RowScopeInstance) { Modifier.weight(1f) },
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            content()
        }
    }
}
