/*
 * Maps events from the saved search screen to activity actions; a Default event finishes the
 * activity.
 */
package jp.co.ixralia.fril.ui.settings

import app.settings.compose.SettingsEvent

class SavedSearchEventFunction(private val activity: NotificationSavedSearchConditionsActivity) : (SettingsEvent) -> Unit {
    override fun invoke(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.Default -> activity.finish()
        }
    }
}
