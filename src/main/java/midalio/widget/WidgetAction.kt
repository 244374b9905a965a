/*
 * A closed set of singleton user actions that widget composables report through their onAction
 * callbacks.
 */
package midalio.widget

internal sealed interface WidgetAction {

    data object DismissAction : WidgetAction
    data object ConfirmAction : WidgetAction
    data object CloseAction : WidgetAction
    data object RetryAction : WidgetAction
    data object OpenAction : WidgetAction
}
