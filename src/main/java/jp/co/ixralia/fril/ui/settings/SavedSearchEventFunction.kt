package jp.co.ixralia.fril.ui.settings

/**
 * Maps screen events to activity actions; the only event, Default, closes the activity.
 */
class SavedSearchEventFunction(private val activity: NotificationSavedSearchConditionsActivity) : (SavedSearchConditionNotificationSettingsScreenEvent) -> Unit {
    override fun invoke(event: SavedSearchConditionNotificationSettingsScreenEvent) {
        when (event) {
            is SavedSearchConditionNotificationSettingsScreenEvent.Default -> activity.finish()
        }
    }
}
