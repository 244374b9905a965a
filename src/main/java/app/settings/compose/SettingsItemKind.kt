/*
 * Closed set of four settings item kinds, each a singleton.
 */
package app.settings.compose

sealed interface SettingsItemKind {
    object Header : SettingsItemKind
    object Toggle : SettingsItemKind
    object Link : SettingsItemKind
    object Frequency : SettingsItemKind
}
