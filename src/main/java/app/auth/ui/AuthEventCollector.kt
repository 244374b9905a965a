/*
 * Forwards each event from the view model's event flow to onEvent, but only while the owner's
 * lifecycle is at least STARTED. Invoking it launches a coroutine in the owner's lifecycleScope,
 * where repeatOnLifecycle starts collection on each start and cancels it on each stop, and
 * EventForwarder hands every value to the callback.
 */
package app.auth.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.auth.AuthEvent
import jp.co.ixralia.fril.ui.auth.AuthUiState
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthEventCollector(
        private val viewModel: AuthUiState,
        private val owner: LifecycleOwner,
        private val onEvent: (AuthEvent) -> Unit,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val events = viewModel.events
            // The call returns once the coroutine is launched, and collection stays tied to
            // lifecycleScope, which is cancelled when the owner is destroyed.
            owner.lifecycleScope.launch(EmptyCoroutineContext) {
                owner.lifecycle.repeatOnLifecycle(
                    state = Lifecycle.State.STARTED,
                ) {
                    events.collect(
                        EventForwarder(
                            onEvent = onEvent,
                        ),
                    )
                }
            }
        }
    }
