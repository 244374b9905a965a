/*
 * A suspending block that, once launched in a coroutine, requests focus on the stored
 * FocusRequester and ignores its scope argument.
 */
package app.settings.compose

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestEffect(
    val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
