/*
 * Offers three entry points for choosing a size group. SizeGroupDialog puts the category id into
 * saved arguments and hosts a view model for it. SizeGroupScreen wraps the sheet content in a
 * dialog. SizeGroupPanel draws an already loaded list state directly, with one clickable label per
 * group. Selections reach the caller through the onSizeGroupSelected callbacks.
 */
package app.sizegroup

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.viewModelHost
import app.itemdetail.SizeGroup
import app.ui.LabelledText
import jp.co.ixralia.fril.R

@Composable
fun SizeGroupScreen(
    onDismissRequest: () -> Unit,
    onSizeGroupSelected: (SizeGroup) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SizeGroupViewModel = viewModel(),
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // The modifier is passed on as lifecycleCheckHelper; the sheet uses it as the base of its
        // width modifier.
        SizeSheetContent(
            viewModel = viewModel,
            onSizeGroupSelected = onSizeGroupSelected,
            lifecycleCheckHelper = modifier,
        )
    }
}

@Composable
fun SizeGroupDialog(
    categoryId: Int,
    onDismissRequest: () -> Unit,
    onSizeGroupSelected: (SizeGroup) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Default arguments read by the view model's SavedStateHandle
    val host = { bundleOf("category_id" to categoryId) }
    viewModelHost(savedArgs = host, keepAlive = false) {
        SizeGroupScreen(
            onDismissRequest = onDismissRequest,
            onSizeGroupSelected = onSizeGroupSelected,
            modifier = modifier,
        )
    }
}

@Composable
fun SizeGroupPanel(
    state: SizeListState,
    onReloadWhenError: () -> Unit,
    onSizeGroupSelected: (SizeGroup) -> Unit,
    modifier: Modifier = Modifier,
) {
    SizeListScreen(
        uiState = state,
        onReloadWhenError = onReloadWhenError,
        modifier = modifier,
        sizeListContent = { sizes ->
            items(sizes) { sizeGroup ->
                val label = stringResource(R.string.label_size_with_group, sizeGroup.name ?: "")
                // The click reports the group straight to the caller, not through a view model's
                // event channel.
                val itemModifier = Modifier.clickable(onClick = { onSizeGroupSelected(sizeGroup) })
                LabelledText(
                    text = label,
                    modifier = itemModifier,
                )
            }
        },
    )
}
