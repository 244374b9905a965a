/*
 * Emits the optional header, then the main content, then the optional footer, in that order; a
 * null slot emits nothing. The file-level Suppress gives access to RowScopeInstance, which is
 * internal to Compose foundation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable

// Runs inside an enclosing row, so the optional slots get the row's scope.
private class OptionalSlotsContent(
    val header: (@Composable (RowScope.() -> Unit))?,
    val footer: (@Composable (RowScope.() -> Unit))?,
    val contentSlot: @Composable () -> Unit,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        header?.invoke(RowScopeInstance)

        // Only contentSlot, through HeaderLambda, gets body1; the header and footer keep the
        // surrounding text style.
        ProvideTextStyle(
            value = MaterialTheme.typography.body1,
            content = HeaderLambda(contentSlot, ),
        )

        footer?.invoke(RowScopeInstance)
    }
}
