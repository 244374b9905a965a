/*
 * Shows the reorder dialog body and connects it to the view model. While this content is composed,
 * the view model observes the host lifecycle. Close events from its channel call dismiss, and they
 * are collected only while the owner is at least STARTED. Back, save and swap actions are
 * remembered per view model, so the list gets stable lambdas.
 */
package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.ui.DialogStyle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Composable
fun DialogContent(
    viewModel: OrderSettingViewModel,
    modifier: Modifier = Modifier,
    style: DialogStyle,
    dismiss: () -> Unit,
) {
  val lifecycleOwner = LocalLifecycleOwner.current
  // The view model observes the owner's lifecycle while this content is shown.
  DisposableEffect(viewModel, lifecycleOwner) {
    lifecycleOwner.lifecycle.addObserver(viewModel)
    // The returned handle removes the observer when the keys change or the content leaves
    // composition.
    LifecycleObserverHandle(lifecycleOwner, viewModel)
  }
  LaunchedEffect(viewModel, lifecycleOwner) {
    val events = viewModel.events.receiveAsFlow()
    launch(context = EmptyCoroutineContext) {
      lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        events.collect(
          object : FlowCollector<OrderSettingEvent> {
            override suspend fun emit(value: OrderSettingEvent) {
              when (value) {
                OrderSettingEvent.CloseEvent -> dismiss()
              }
            }
          },
        )
      }
    }
  }
  val orderSettingState = viewModel.uiState
  // The list's isCustomOrder follows the dialog style, not the state's flag.
  val isDialog = style == DialogStyle.Dialog
  ReorderableItemList(
    state = orderSettingState,
    isCustomOrder = isDialog,
    onBack = remember(viewModel) {
      return@remember {
        // With unsaved changes, back raises the custom-order flag instead of closing.
        if (viewModel.uiState.isChanged) {
          viewModel.uiState.isCustomOrder.value = true
        } else {
          viewModel.events.trySend(OrderSettingEvent.CloseEvent)
        }
      }
    },
    onSave = remember(viewModel) {
      return@remember {
        // Runs in the view model's scope, so saving goes on if this content leaves composition.
        viewModel.viewModelScope.launch { SettingsLoadAction(viewModel).invoke() }
        Unit
      }
    },
    swapItems = remember(viewModel) {
      // Swaps in place; for example, i=0 and j=2 turn [A, B, C] into [C, B, A].
      return@remember { i, j ->
        val state = viewModel.uiState
        val temp = state.sortOrder[i]
        state.sortOrder[i] = state.sortOrder[j]
        state.sortOrder[j] = temp
      }
    },
    modifier = modifier,
  )
}
