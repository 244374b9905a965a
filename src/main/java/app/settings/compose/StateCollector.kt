/*
 * Forwards one-off screen events from the view model's channel to a callback. Collection is tied
 * to the owner's lifecycle rather than to the scope passed to invoke.
 */
package app.settings.compose

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingScreenEvent
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches collection of the view model's [EmailReceptionSettingScreenEvent]s
 * in the owner's lifecycle scope; events are collected only while the
 * owner's lifecycle is at least STARTED.
 */
internal class StateCollector(
    private val viewModel: SavedSearchConditionNotificationSettingsViewModel,
    private val owner: LifecycleOwner,
    private val onEvent: (EmailReceptionSettingScreenEvent) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // receiveAsFlow removes each event from the channel as it is collected, so each event is
        // delivered once. Events sent while stopped stay queued until collection resumes.
        val events = viewModel.eventChannel.receiveAsFlow()
        // The job runs in owner.lifecycleScope, so invoke returns right after launching it.
        // Collection ends when that scope is cancelled.
        owner.lifecycleScope.launch(EmptyCoroutineContext) {
            owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    onEvent(event)
                }
            }
        }
    }
}
