/*
 * Keeps the walkthrough state and turns a permission result into a one-shot event. The launcher's
 * result map is classified by toPermissionState. onPermissionResult then records the request in
 * settings, emits PermissionResult and clears the requested flag.
 */
package jp.co.ixralia.fril.ui.walkthrough

import android.Manifest
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.permission.PermissionGrantResult
import app.settings.WalkthroughSettingsRepository
import app.common2.createDropOldestFlow

@HiltViewModel
class PhotoWalkthroughViewModel @Inject constructor(
    private val walkthroughSettingsRepository: WalkthroughSettingsRepository
) : ViewModel() {

    val permissionRequested = mutableStateOf(false)

    val eventChannel = createDropOldestFlow<PhotoWalkthroughEvent>()

    /**
     * Because this flow reads from a channel, each event goes to only one collector.
     */
    val events = eventChannel.receiveAsFlow()

    fun onPermissionResult(result: PermissionGrantResult) {
        viewModelScope.launch {
            // The settings write runs in the view model scope, and the event below is sent without
            // waiting for it to finish.
            walkthroughSettingsRepository.dataStore.updateData {
                it.copy(firstRequested = true)
            }
        }
        // Only Denied gives false. LimitedAccess counts as granted here.
        eventChannel.trySend(PhotoWalkthroughEvent.PermissionResult(result != PermissionGrantResult.Denied))
        permissionRequested.value = false
    }

    companion object {
        // 権限リクエストの結果から許可状態を判定する
        fun toPermissionState(permissionResults: Map<String, Boolean>): PermissionGrantResult {
            return when {
                // Full image access is checked first, so a map where both permissions are true
                // gives AllGranted. For example, {READ_MEDIA_IMAGES=false,
                // READ_MEDIA_VISUAL_USER_SELECTED=true} gives LimitedAccess, while an empty map
                // gives Denied.
                permissionResults[Manifest.permission.READ_MEDIA_IMAGES] == true -> PermissionGrantResult.AllGranted
                permissionResults[Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED] == true -> PermissionGrantResult.LimitedAccess
                else -> PermissionGrantResult.Denied
            }
        }
    }

}
