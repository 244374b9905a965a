/*
 * Renders the Callback content inside AppTheme, so the form and its dialogs share that theme.
 */
package app.imagepicker

import androidx.compose.runtime.Composable
import app.theme.AppTheme

internal class ScreenContentWrapper(private val fragment: ItemListViewModel) {
    @Composable
    operator fun invoke() = AppTheme {
        Callback(fragment = fragment).invoke()
    }
}
