/*
 * Holds fixed composable slot lambdas for a title, a close icon, body and alert texts and button
 * labels, each reading its text from a string resource id when composed.
 */
package app.ui.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.CloseIcon

object OrderSettingComposables {
    val titleText: @Composable () -> Unit = { Text(stringResource(2131952696)) }

    val alertIcon: @Composable () -> Unit = { Icon(CloseIcon, stringResource(2131951824), Modifier.size(24.dp)) }

    /**
     * The RowScope receiver lets these labels go straight into Material button content slots,
     * which take RowScope lambdas.
     */
    val cancelButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(2131953116)) }

    /**
     * Uses the caption style from the current typography and horizontal padding from the shared
     * dialogContentPadding value.
     */
    val bodyText: @Composable () -> Unit = {
        val value = stringResource(2131952697)
        val value2 = LocalTypography.current.caption
        Text(value, Modifier.padding(horizontal = dialogContentPadding), style = value2)
    }

    val confirmButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(2131951930)) }

    val deleteButtonLabel: @Composable RowScope.() -> Unit = { Text(stringResource(2131951798)) }

    val dismissLabel: @Composable () -> Unit = { Text(stringResource(2131951932)) }

    /**
     * The padding comes from the caller, so the hosting dialog decides how far this text is inset.
     */
    val alertDialogContent: @Composable ColumnScope.(PaddingValues) -> Unit = { padding ->
        Text(stringResource(2131951931), Modifier.padding(padding))
    }
}
