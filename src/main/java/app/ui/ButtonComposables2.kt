/*
 * Holds two reusable composable lambdas, and each one shows a single Text read from a string
 * resource: one is plain, the other is for a button's row.
 */
package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text

internal object ButtonComposables2 {
    @JvmField
    val dialogTextContent: @Composable () -> Unit = {
        Text(stringResource(2131953091))
    }
    @JvmField
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(2131952690))
    }
}
