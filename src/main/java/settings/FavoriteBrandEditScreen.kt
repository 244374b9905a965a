/*
 * Reads everything from SettingsUiState and sends user intent as JalleLixAction values, except the
 * failure dialog's buttons, which have their own callbacks. Later Box children draw over earlier
 * ones, so the spinner and the snackbar host sit above the list.
 */
package settings

import app.brand.BrandSearchHost
import app.brand.SelectionDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.settings.compose.JalleLixAction
import app.settings.compose.SettingsUiState
import app.ui.ActionCard
import app.ui.LabelledText
import app.ui.SnackbarHost
import jp.co.ixralia.fril.R

/**
 * The favorite-brand edit screen: the add card (up to 10 brands), the registered brands, and the
 * retry dialog for a brand whose add or removal failed ([SettingsUiState.selected]).
 */
@Composable
fun FavoriteBrandEditScreen(
    state: SettingsUiState,
    onAction: (JalleLixAction) -> Unit,
    onRemoveDialogDismissRequest: () -> Unit,
    onRemovePositiveButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The limit counts getItems' entries: 9 brands leave the add card enabled and 10 disable it.
    val items = state.getItems()
    // BottomCenter places the snackbar host at the bottom; the spinner overrides it with its own
    // Center alignment.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            item {
                ActionCard(
                    onClick = { onAction(JalleLixAction.AddButtonClick) },
                    enabled = items.size < 10,
                    modifier = Modifier.padding(8.dp),
                ) {
                    Text(stringResource(R.string.favorite_brand_add))
                }
            }
            // A brand with a null name gets no row but still counts toward the limit of 10.
            items(items) { brand ->
                brand.name?.let { name ->
                    LabelledText(
                        text = name,
                        modifier = Modifier.clickable { onAction(JalleLixAction.ListItemClick(brand)) },
                    )
                }
            }
        }
        // Page 1 is the first load, 2 an add and 3 a removal in progress.
        if (state.pageIndex.intValue in 1..3) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        SnackbarHost(hostState = state.listState)
        // The add card raises isLoading; picking a brand or dismissing the dialog lowers it again.
        if (state.isLoading.value) {
            // The third value onSelect receives is dropped; only id and name go into ItemSelected.
            SelectionDialog(
                onDismissRequest = { onAction(JalleLixAction.DismissClick) },
                selectionType = BrandSearchHost.BrandsViewMode.JalleLixEdit,
                onSelect = { id, name, _ -> onAction(JalleLixAction.ItemSelected(id, name)) },
            )
        }
        if (state.selected.value != null) {
            // Dismissing and Cancel both go to onRemoveDialogDismissRequest; only Retry calls
            // onRemovePositiveButtonClick.
            AlertDialog(
                onDismissRequest = onRemoveDialogDismissRequest,
                text = { Text(stringResource(R.string.favorite_brand_update_failed)) },
                confirmButton = {
                    TextButton(onClick = onRemovePositiveButtonClick) { Text(stringResource(R.string.retry)) }
                },
                dismissButton = {
                    TextButton(onClick = onRemoveDialogDismissRequest) { Text(stringResource(R.string.cancel)) }
                },
            )
        }
    }
}
