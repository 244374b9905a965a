/*
 * Holds two composable row-scope lambdas, confirm and cancel, each rendering a single Text from a
 * string resource as button content.
 */
package app.colorpicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonContent {

    val confirmButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(2131951822)) }

    val cancelButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(2131952073)) }
}
