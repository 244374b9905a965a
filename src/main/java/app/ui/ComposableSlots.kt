/*
 * Holds composable slot lambdas for a top bar row; the navigation slot builds an icon button whose
 * content is the icon slot labelled by the display_tab string.
 */
package app.ui

import jp.co.ixralia.fril.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

object ComposableSlots {
    internal val EmptySlotContent: @Composable RowScope.() -> Unit = @Composable {}
    internal val EmptySlotContentTwo: @Composable RowScope.() -> Unit = @Composable {}
    internal val topBarNavigationSlot: @Composable RowScope.() -> Unit = @Composable {
        // The ProfileTab instance is remembered, so recomposition reuses one click handler instead
        // of building a new one.
        val onClick = remember { ProfileTab() }
        IconButton(
            onClick = onClick,
            content = errorSlot
        )
    }
    internal val titleSlot: @Composable () -> Unit = @Composable {
        Icon(
            C0.a_2.a(),
            stringResource(R.string.edi_tab)
        )
    }
    internal val errorSlot: @Composable () -> Unit = @Composable {
        Icon(
            D0.g_2.a(),
            stringResource(R.string.display_tab)
        )
    }
}
