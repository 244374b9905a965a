/*
 * Forwards each effect from the view model's events channel to onEvent, but only while the owner
 * is at least STARTED, and restarts collection on each return to STARTED. The function only
 * launches and then returns at once.
 */
package app.auth.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.auth.RakutenMemberInfoViewModel
import jp.co.ixralia.fril.ui.auth.UserRegistrationEffect
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal suspend fun LifecycleCollectorLambda(
    vm: RakutenMemberInfoViewModel,
    owner: LifecycleOwner,
    onEvent: (UserRegistrationEffect) -> Unit
) {
    // receiveAsFlow consumes from the channel, so each effect reaches only one collector.
    val flow = vm.events.receiveAsFlow()

    // Collects the effects only while the owner is at least STARTED.
    owner.lifecycleScope.launch(EmptyCoroutineContext) {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { event ->
                onEvent(event)
            }
        }
    }
}
