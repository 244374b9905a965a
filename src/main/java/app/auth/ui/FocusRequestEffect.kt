/*
 * Wraps a FocusRequester as a suspend function object that takes a CoroutineScope, and each
 * invocation makes one focus request.
 */
package app.auth.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

class FocusRequestEffect(
        private val requester: FocusRequester,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            requester.requestFocus()
        }
    }
