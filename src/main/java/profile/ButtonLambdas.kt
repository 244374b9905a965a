/*
 * Provides two RowScope button contents with plain Text labels, reading the hide-badge and
 * continue strings. They match the labels in IconButtonComposables, except that those set
 * FontSizes.labelSize.
 */
package profile

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonLambdas {
    val outlinedButton: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.button_hide_badge)
        Text(text = label)
    }

    val filledButton: @Composable RowScope.() -> Unit = {
        val label = stringResource(R.string.button_continue)
        Text(text = label)
    }
}
