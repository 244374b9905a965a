/*
 * Label lambdas for the action column's two menu rows. The second label uses the same string
 * resource as the outlined button label and the first text-button label.
 */
package app.search2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DropdownMenuItemStyles {

    val firstItemContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951813))
    }

    val secondItemContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131951822))
    }
}
