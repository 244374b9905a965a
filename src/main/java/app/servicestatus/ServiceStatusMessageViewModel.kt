/*
 * Holds a service status message and refreshes it each time the no-argument onResume runs. The
 * first text comes from the saved-state key "message". On resume, an update check runs in
 * viewModelScope. An empty label posts NoEvent to the event channel, and any other label replaces
 * the message with its text. A failed check is only logged, so the previous message stays on
 * screen.
 */
package app.servicestatus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import logging.Logger
import app.model.Label
import app.pkginfo.AppUpdateChecker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ServiceStatusMessageViewModel(
    savedStateHandle: SavedStateHandle,
    private val serviceStatusRepository: AppUpdateChecker,
) : ViewModel(), LifecycleAwareObserver {

    val messageHolder = MessageHolder()
    val eventChannel: Channel<UiEvent> = createDropOldestFlow()

    init {
        // Falls back to an empty string, so the held value is non-null from the start even without
        // a saved message.
        messageHolder.state.value = savedStateHandle.get<String>("message") ?: ""
    }

    override fun onStart() {}
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
    override fun onPauseEvent() {}

    override fun onResume() {
        viewModelScope.launch {
            serviceStatusRepository.checkForUpdate(forceCheck = false)
                .onSuccess {
                    when (it) {
                        is Label.EmptyLabel -> {
                            eventChannel.trySend(UiEvent.NoEvent)
                        }

                        else -> {
                            messageHolder.state.value = it.text
                        }
                    }
                }
                .onFailure {
                    Logger.log(it)
                }
        }
    }
}
