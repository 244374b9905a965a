/*
 * Compose pieces of the multiple-brand picker dialog. BrandSearchScreen ties the view model to the
 * composition's lifecycle and passes its state and handlers to BrandPicker inside a dialog surface
 * at the fractional width. ActionButtons, BrandItemSpacing and BrandGroupHeader are smaller
 * blocks: the clear and confirm buttons, the divider between groups and a group's title.
 */
package app.brand

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import app.ui.AlertDialogSurface
import app.ui.TitleText
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.item.Brands
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

/** The multiple-brand picker's dialog content on its view model. */
@Composable
fun BrandSearchScreen(
    viewModel: SelectMultipleBrandsViewModel,
    onDismiss: () -> Unit,
    onBrandsSelected: (List<Brands.Brand>) -> Unit,
    modifier: Modifier,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both values, so a new view model or owner unregisters the old observer before
    // registering again. onDispose stops the view model from staying attached once this leaves the
    // composition.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    AlertDialogSurface(modifier.sizeFractionWidth95()) {
        BrandPicker(
            state = viewModel.uiState,
            onBack = viewModel::onReloadWhenError,
            onBrandsSelected = onBrandsSelected,
            onBrandToggle = viewModel::onBrandCheckedChange,
            onEnter = onDismiss,
            onClear = viewModel::onClearClick,
        )
    }
}

/** Clear (while something is chosen) and enter. */
@Composable
internal fun ActionButtons(state: BrandSearchStateHolder, onClear: () -> Unit, onEnter: () -> Unit) {
    // Clear is disabled while nothing is selected; confirm is always enabled and just calls
    // onEnter.
    TextButton(onClick = onClear, enabled = state.hasSelectedItems) { Text(stringResource(R.string.label_search_clear)) }
    TextButton(onClick = onEnter) { Text(stringResource(R.string.confirm)) }
}

/** The line between two brand groups. */
val BrandItemSpacing: @Composable LazyItemScope.() -> Unit = { Divider() }

@Composable
fun BrandGroupHeader(group: BrandSelectionGroup) {
    // The title comes from the group type's string resource, so groups of the same type share a
    // title.
    TitleText(text = stringResource(group.type.titleResId))
}
