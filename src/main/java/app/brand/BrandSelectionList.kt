/*
 * Compose lists for the brand dialogs. SelectionDialogs.SelectionList stacks an optional title,
 * the search bar and the grouped brand list, and turns the bar's select action into a custom-brand
 * add. SelectionScaffold frames the same list in a dialog with a title, an optional footer and a
 * cancel button. Both hand the list to BrandGroupList, which picks a spinner, a retry button or
 * the lazy list from the load state.
 */
package app.brand

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.brand.BrandSearchUiState.LoadState2
import app.outlet3.Audience
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.item.Brands

/** The brand dialog's list: the search bar (its done button adds the typed name) and the groups. */
object SelectionDialogs {
    @Composable
    fun SelectionList(
        uiState: BrandSelectUiState,
        onSearchQueryChange: (String) -> Unit,
        onCustomBrandNameChanged: (String) -> Unit,
        onBrandClick: (BrandPickupGroup.BrandPickupType, Brands.Brand) -> Unit,
        onAddCustomBrand: () -> Unit,
        onReload: () -> Unit,
        showBrandHeader: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Column(modifier.fillMaxSize()) {
            if (showBrandHeader) {
                Text(stringResource(R.string.exposure_form_brand_title), Modifier.padding(16.dp))
            }
            // The typed name is stored before onAddCustomBrand runs, because that callback takes
            // no argument and must read the stored name. A null name becomes an empty string.
            SearchBar(
                uiState,
                onSelect = { name ->
                    onCustomBrandNameChanged(name.orEmpty())
                    onAddCustomBrand()
                },
                onChange = { onSearchQueryChange(it.orEmpty()) },
            )
            BrandGroupList(uiState, onReload, onBrandClick)
        }
    }
}

/** The dialog frame of [SelectionList]: title, search bar, optional footer and the brand list. */
@Composable
fun SelectionScaffold(
    title: String,
    state: BrandSelectUiState,
    onDismiss: () -> Unit,
    onQueryChange: (String?) -> Unit,
    modifier: Modifier,
    footer: (@Composable () -> Unit)?,
    onPick: (Int, Audience?) -> Unit,
) {
    Column(modifier.fillMaxSize()) {
        Text(title, Modifier.padding(16.dp))
        // Selecting in the search bar does nothing here. The query goes to onQueryChange still
        // nullable.
        SearchBar(state, onSelect = {}, onChange = onQueryChange)
        // weight(1f) gives the list whatever height the title, bar, footer and cancel button
        // leave, so those stay on screen.
        Box(Modifier.weight(1f)) {
            // Retry is a no-op here. A pick passes only the brand id and a null audience, dropping
            // the group type.
            BrandGroupList(state, onReload = {}) { _, brand -> onPick(brand.id, null) }
        }
        footer?.invoke()
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.cancel))
        }
    }
}

@Composable
private fun BrandGroupList(state: BrandSearchUiState, onReload: () -> Unit, onClick: (BrandPickupGroup.BrandPickupType, Brands.Brand) -> Unit) {
    // Loading centres a spinner, Error centres a retry button wired to onReload, and Loaded shows
    // the groups.
    when (state.loadingState) {
        LoadState2.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        LoadState2.Error -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            TextButton(onClick = onReload) { Text(stringResource(R.string.retry)) }
        }
        // Each group emits one header item keyed by its type, followed by its brand rows.
        LoadState2.Loaded -> LazyColumn(Modifier.fillMaxWidth()) {
            state.brandList.forEach { group ->
                item(key = group.type) {
                    Text(stringResource(group.type.titleResId), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
                }
                // Row keys join the type name and the brand id, so the same brand listed in two
                // groups gets two different keys. BrandItemRow returns an item-scope function,
                // which is invoked with this scope and the row's index.
                itemsIndexed(group.brands, key = { _, brand -> group.type.name + brand.id }) { index, _ ->
                    BrandItemRow(group.brands, onClick, group)(this, index)
                }
            }
        }
    }
}
