package app.pager

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.CloseIcon
import Z0.n0_2

internal object ComposableSingletons {
    val emptyContent: @Composable () -> Unit = {}

    /**
     * Close icon at 24dp, labelled with the localized close string for accessibility services.
     */
    val textContent: @Composable () -> Unit = { Icon(CloseIcon.icon, stringResource(R.string.close), Modifier.size(24.dp), n0_2.c) }
}
