/*
 * Requests every permission not yet granted whenever the lifecycle reaches the configured event,
 * which the effects that create it default to ON_RESUME.
 */
package app.permission2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus

@OptIn(ExperimentalPermissionsApi::class)
internal class PermissionsLifecycleObserver(
    private val event: Lifecycle.Event,
    private val permissions: List<PermissionState>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other events are ignored; each matching event re-requests permissions still not granted,
        // one launch per permission.
        if (event == this.event) {
            permissions.forEach { permissionState ->
                if (permissionState.status != PermissionStatus.Granted) {
                    permissionState.launchPermissionRequest()
                }
            }
        }
    }
}
