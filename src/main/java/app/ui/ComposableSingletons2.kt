/*
 * Provides one fixed composable lambda that draws a close-icon button, labelled from a string
 * resource and sized by material3Tokens.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.stringResource
import app.icons.CloseButtonIcon
import app.ui.components.ButtonComposable

internal object ComposableSingletons2 {
    @JvmField
    val content: @Composable () -> Unit = {
        ButtonComposable(CloseButtonIcon, stringResource(2131951822), Modifier.size(material3Tokens))
    }
}
