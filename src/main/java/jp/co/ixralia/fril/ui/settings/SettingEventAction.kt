/*
 * No-argument click handler that always forwards SettingEvent.Empty to onEvent.
 */
package jp.co.ixralia.fril.ui.settings

class SettingEventAction(
    private val onEvent: (SettingEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onEvent.invoke(SettingEvent.Empty)
    }
}
