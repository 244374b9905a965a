/*
 * Keeps shared composable lambdas in one object, so each is created once and reused rather than
 * rebuilt on every call.
 */
package app.pager

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import app.icons.CloseIcon
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

internal object ComposableSingletons {
    val emptyContent: @Composable () -> Unit = {}

    /**
     * A white 24 dp close icon, described by the close string, used as the toolbar button's
     * content.
     */
    val textContent: @Composable () -> Unit = { Icon(DefaultHolder.CloseIcon, stringResource(R.string.close), Modifier.size(24.dp), Color.White) }
}
