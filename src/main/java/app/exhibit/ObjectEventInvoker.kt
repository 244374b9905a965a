/*
 * A no-argument callback that always sends SalesCommissionClick to onEvent.
 */
package app.exhibit

internal class ObjectEventInvoker(
    private val onEvent: (ScreenAction) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onEvent(ScreenAction.SalesCommissionClick)
    }
}
