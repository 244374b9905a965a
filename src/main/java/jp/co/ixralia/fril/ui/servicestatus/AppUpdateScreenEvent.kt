/*
 * A closed set of screen events, so a when over them, as in AppUpdateActivity, needs no else
 * branch.
 */
package jp.co.ixralia.fril.ui.servicestatus

/**
 * アップデート画面から発行されるイベント。
 */
sealed interface AppUpdateScreenEvent {
    object Proceed : AppUpdateScreenEvent
    object OpenStore : AppUpdateScreenEvent
    data class OpenMaintenance(val message: String) : AppUpdateScreenEvent
}
