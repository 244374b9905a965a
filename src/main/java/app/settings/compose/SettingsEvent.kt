/*
 * Closed event type for settings; Default is its only case.
 */
package app.settings.compose

sealed interface SettingsEvent {
    object Default : SettingsEvent
}
