/*
 * Callable that resets the custom-order flag without sending any event.
 */
package app.ui.dialog

internal class ClearPendingRef(
  private val viewModel: OrderSettingViewModel,
) : Function0<Unit> {
  override operator fun invoke() {
    viewModel.uiState.isCustomOrder.value = false
  }
}
