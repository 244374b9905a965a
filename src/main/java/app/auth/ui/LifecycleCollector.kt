/*
 * Forwards every intent from a flow, null ones included, to the view model as LaunchIntent events,
 * but only while the owner's lifecycle is at least the given state.
 */
package app.auth.ui

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import jp.co.ixralia.fril.ui.auth.VerificationScreenEvent
import kotlinx.coroutines.flow.Flow

class LifecycleCollector(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<Intent?>,
    private val viewModel: UserRegistrationVerificationViewModel,
) {
    suspend fun collect() {
        // Collection restarts each time the state is re-entered, and this call suspends until the
        // lifecycle is destroyed.
        owner.lifecycle.repeatOnLifecycle(state) {
            flow.collect { intent ->
                viewModel.events.post(VerificationScreenEvent.LaunchIntent(intent))
            }
        }
    }
}
