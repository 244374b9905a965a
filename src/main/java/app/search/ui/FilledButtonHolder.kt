/*
 * Holds a shared composable label for a filled button, showing one fixed string resource as text.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object FilledButtonHolder {
    val filledButtonContent: @Composable (RowScope.() -> Unit) = {
        Text(stringResource(2131953164))
    }
}
