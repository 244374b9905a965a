/*
 * Label lambdas for the selection buttons. The first reuses the string resource shared with other
 * labels, and the second shows a different one.
 */
package app.search2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextButtonStyles {

    val firstTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951822))
    }

    val secondTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952073))
    }
}
