/*
 * Builds the multi-size selection dialog. SizeSelectionDialog wraps the group id and preselected
 * ids in SizeGroupArgs and hands them to viewModelHost, inside which SizeSelectionScreen obtains
 * SelectMultipleSizesViewModel. The screen opens a Dialog, starts the view model's effect
 * collection with onSizesSelected, and passes the view model's state and handlers down to
 * SizeListContent. SizeListContent gives SizeListScreen the action buttons (clear and confirm) and
 * the row content, so every user action flows back into the view model.
 */
package app.sizegroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.viewModelHost
import app.itemdetail.Size
import app.itemdetail.SizeGroup
import app.ui.AlertDialogActions
import app.ui.AlertDialogSurface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

@Composable
fun SizeSelectionDialog(
    sizeGroupId: Int,
    selectedSizeIds: List<Int>,
    onDismissRequest: () -> Unit,
    onSizesSelected: (SizeGroup?, List<Int>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on both arguments, so a fresh SizeGroupArgs is built only when the group id or the
    // selected ids change; keys compare with equals, so a new but equal list keeps the old args.
    val args = remember(sizeGroupId, selectedSizeIds) {
        SizeGroupArgs(sizeGroupId, selectedSizeIds)
    }
    viewModelHost(savedArgs = args) {
        // The caller's modifier is forwarded to the screen.
        SizeSelectionScreen(
            onDismissRequest = onDismissRequest,
            onSizesSelected = onSizesSelected,
            modifier = modifier,
        )
    }
}

@Composable
internal fun SizeSelectionScreen(
    onDismissRequest: () -> Unit,
    onSizesSelected: (SizeGroup?, List<Int>) -> Unit,
    modifier: Modifier,
    viewModel: SelectMultipleSizesViewModel = viewModel(),
) {
    Dialog(onDismissRequest) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Restarts the collection whenever the view model, the lifecycle owner or onSizesSelected
        // changes, and cancels it when the dialog leaves the composition.
        LaunchedEffect(viewModel, lifecycleOwner, onSizesSelected) {
            viewModel.collectUiStateEffect(lifecycleOwner, onSizesSelected)
        }
        AlertDialogSurface(modifier = modifier.sizeFractionWidth95()) {
            val uiState = viewModel.uiState
            SizeListContent(
                uiState = uiState,
                onReloadWhenError = viewModel::onReloadWhenError,
                onSelectAllClick = viewModel::onSelectAllClick,
                onSizeCheckedChange = viewModel::onSizeCheckedChange,
                onClearClick = viewModel::onClearButtonClick,
                onEnterClick = viewModel::onEnterButtonClick,
            )
        }
    }
}

@Composable
fun SizeListContent(
    uiState: SelectMultipleSizesUiStateImpl,
    onReloadWhenError: () -> Unit,
    onSelectAllClick: () -> Unit,
    onSizeCheckedChange: (Size, Boolean) -> Unit,
    onClearClick: () -> Unit,
    onEnterClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    SizeListScreen(
        uiState = uiState,
        onReloadWhenError = onReloadWhenError,
        modifier = modifier,
        content = {
            AlertDialogActions {
                // The clear button appears only while allSelected holds true; otherwise confirm is
                // the sole action.
                if (uiState.allSelected.value) {
                    TextButton(onClick = onClearClick) {
                        Text(stringResource(R.string.clear_selection))
                    }
                }
                // Confirm is enabled once the selection has been changed.
                TextButton(
                    onClick = onEnterClick,
                    enabled = uiState.isSelectionEnabled.value,
                ) {
                    Text(stringResource(R.string.confirm))
                }
            }
        },
        sizeListContent = remember(uiState, onSelectAllClick, onSizeCheckedChange) {
            // Remembered with uiState and both handlers as keys, so the same SizeListScreenContent
            // instance reaches SizeListScreen across recompositions until one of them changes.
            SizeListScreenContent(
                onSelectAllClick = onSelectAllClick,
                uiState = uiState,
                onSizeCheckedChange = onSizeCheckedChange,
            )
        }
    )
}
