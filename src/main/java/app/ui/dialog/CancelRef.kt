/*
 * Callable that clears the custom-order flag, then queues a close event for the dialog.
 */
package app.ui.dialog

internal class CancelRef(
  private val viewModel: OrderSettingViewModel,
) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.uiState.isCustomOrder.value = false
    viewModel.events.trySend(element = OrderSettingEvent.CloseEvent)
  }
}
