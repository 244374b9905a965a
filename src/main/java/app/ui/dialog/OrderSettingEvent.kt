/*
 * One-shot screen events; CloseEvent is the only case.
 */
package app.ui.dialog

sealed interface OrderSettingEvent {
    object CloseEvent : OrderSettingEvent
}
