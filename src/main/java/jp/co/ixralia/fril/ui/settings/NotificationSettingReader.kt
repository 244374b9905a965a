package jp.co.ixralia.fril.ui.settings

class NotificationSettingReader(
    private val viewModel: NotificationSettingViewModel,
) : (NotificationSettingKey) -> Boolean {

    /**
     * A key with no loaded value reads as off, so toggles show unchecked until the settings
     * arrive.
     */
    override fun invoke(key: NotificationSettingKey): Boolean =
        viewModel.settingValues[key] ?: false
}
