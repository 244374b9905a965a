/*
 * Resolves a UiString to text through a Context or inside a composable. Both when expressions
 * cover every subtype of the sealed interface, so a new subtype fails to compile until both handle
 * it.
 */
package app.messaging

import android.content.Context
import app.messaging.UiString.FormattedStringRes
import app.messaging.UiString.RawString
import app.messaging.UiString.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

fun UiString.resolve(context: Context): String = when (this) {
    is RawString -> this.string
    is StringRes -> context.getString(this.resId)
    is FormattedStringRes -> context.getString(this.resId, *(this.args))
}

@Composable
fun resolveComposable(uiString: UiString): String = when (uiString) {
    is RawString -> uiString.string
    is StringRes -> stringResource(uiString.resId)
    is FormattedStringRes -> stringResource(uiString.resId, *(uiString.args))
}
