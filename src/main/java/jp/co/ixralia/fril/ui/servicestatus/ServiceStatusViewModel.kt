/*
 * Asks AppUpdateChecker for the service state each time the owner starts, and turns the returned
 * Label into either a screen event or new message text. The initial message comes from the
 * saved-state "message" entry, the same key the launchers write. It stays in messageState until a
 * BodyLabel replaces it. Events go out through eventChannel for the screen to collect.
 */
package jp.co.ixralia.fril.ui.servicestatus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import app.pkginfo.AppUpdateChecker
import javax.inject.Inject
import kotlinx.coroutines.launch
import logging.Logger
import app.model.Label
import app.servicestatus.StateHolder

/**
 * サービス状態を取得し、その結果に応じて画面イベントの発行やメッセージの更新をする ViewModel。
 */
@HiltViewModel
class ServiceStatusViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val serviceStatusRepository: AppUpdateChecker,
) : ViewModel(), LifecycleAwareObserver {

    val messageState = StateHolder()
    val eventChannel = createDropOldestFlow<AppUpdateScreenEvent>()

    init {
        // A missing entry becomes an empty string, so messageState always starts with a non-null
        // value.
        val message = savedStateHandle.get<String>("message") ?: ""
        messageState.state.value = message
    }

    override fun onStart(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnStart(this, owner)

    override fun onResume() {}

    override fun onStart() {
        // The check runs in viewModelScope, so it is cancelled along with the ViewModel; each
        // start launches a new check.
        viewModelScope.launch {
            serviceStatusRepository.checkForUpdate(true)
                .onSuccess {
                    when (it) {
                        is Label.EmptyLabel -> {
                            eventChannel.trySend(AppUpdateScreenEvent.Proceed)
                        }
                        is Label.TitleLabel -> eventChannel.trySend(AppUpdateScreenEvent.OpenMaintenance(it.text))
                        is Label.BodyLabel -> messageState.state.value = it.text
                    }

                }
                .onFailure {
                    Logger.error(it)
                }
        }
    }
}
