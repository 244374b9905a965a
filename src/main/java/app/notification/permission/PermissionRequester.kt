package app.notification.permission

import app.settings.compose.SettingsResultHandler

abstract class PermissionRequester {

    interface PermissionResult {
        object Granted : PermissionResult

        object Denied : PermissionResult

        object RationaleRequired : PermissionResult
    }

    /**
     * Set before calling request; a null callback means every result is silently dropped,
     * including a launched system dialog's answer.
     */
    var callback: SettingsResultHandler? = null

    /**
     * @param skipRationale when the rationale would be shown, request the permission directly instead
     */
    abstract fun request(skipRationale: Boolean)
}
