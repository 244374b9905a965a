/*
 * Keeps fixed composable lambdas as fields of one object, so each is built once and the same
 * instance is reused. They cover a bell icon chosen by a Boolean, a MoreVert icon labelled with
 * the reload string, the delete, cancel and done labels, and a padded msg_delete text.
 */
package app.itemlist.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.IcBellOffIconHolder
import app.icons.IcBellOnIconHolder
import app.ui.DefaultHolder
import jp.co.ixralia.fril.R

internal object ComposableSingletons {

    /**
     * True shows the bell-on icon with the msg_view_snackbar_on description, and false shows the
     * bell-off icon with msg_view_snackbar_off.
     */
    val snackbarIconLambda: @Composable (Boolean) -> Unit = { isError ->
        Image(
            // アイコン
            imageVector = if (isError) with(IcBellOnIconHolder) { DefaultHolder.getIcBellOnIcon() }
            else with(IcBellOffIconHolder) { DefaultHolder.getIcBellOffIcon() },
            // 説明
            contentDescription = stringResource(
                if (isError) R.string.msg_view_snackbar_on
                else R.string.msg_view_snackbar_off
            )
        )
    }

    /**
     * The menu icon (the obfuscated accessor the built comment menu reads as MoreVert), labelled by the
     * reload action string for accessibility.
     */
    val errorTextLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.MoreVert,
            contentDescription = stringResource(id = R.string.action_reload)
        )
    }

    /**
     * The RowScope receiver lets these labels fill RowScope content slots, such as those of
     * Material buttons and dropdown menu items.
     */
    val dropdownItemLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.menu_delete),
        )
    }

    val deleteButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.action_delete)
        )
    }

    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_cancel)
        )
    }

    val okButtonLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.action_done)
        )
    }

    /**
     * The caller supplies innerPadding, and it is applied to the text, so the caller decides the
     * inset.
     */
    val alertDialogLambda: @Composable ColumnScope.(
        PaddingValues
    ) -> Unit = { innerPadding ->
        Text(
            modifier = Modifier.padding(innerPadding),
            text = stringResource(R.string.msg_delete)
        )
    }
}
