/*
 * Builds the full-screen dialog for reordering SectionType items and the alert for discarding
 * changes. DiscardConfirmDialog hosts DialogContent in a Dialog that ignores the platform default
 * width, and shows ConfirmationButtons while the view model's isCustomOrder flag is true, routing
 * both buttons to view model handlers. ReorderableItemList draws a top bar with back and save
 * actions above a scrolling column whose rows come from state.sortOrder. Each drag swap calls the
 * caller's swapItems and plays a haptic tick, and ItemLabel lays out each row through
 * TwoItemMeasurePolicy.
 */
package app.ui.dialog

import android.view.HapticFeedbackConstants

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AlertDialog
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel

import app.ui.DialogStyle
import app.ui.ReorderState

import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.rememberReorderableState
import jp.co.ixralia.fril.ui.components.reorderableBox
import jp.co.ixralia.fril.ui.components.reorderableScroll

import mylist.model.SectionType

import app.theme.AppColors
import app.theme.ColorPalette
import app.theme.FontSizes

/**
 * Shared inset; TwoItemMeasurePolicy also uses it as the label's x offset and subtracts it from
 * the label's width.
 */
val contentPadding = 16.dp

/**
 * Width of the trailing handle slot and the minimum row height, since the icon is measured at
 * exactly this width.
 */
val minItemSize = 48.dp

/**
 * Tapping outside, pressing back and tapping cancel all call onDismiss; only the discard button
 * calls onConfirm.
 */
@Composable
fun ConfirmationButtons(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.discard))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.discard_confirmation_title))
        },
        text = {
            Text(stringResource(R.string.discard_confirmation_message))
        }
    )
}

@Composable
fun ItemLabel(
    state: ReorderState<SectionType>,
    item: SectionType,
    modifier: Modifier = Modifier
) {
    // derivedStateOf recomposes this row only when its own dragging status flips, not on every
    // change of draggingKey.
    val isDragging by remember { derivedStateOf { state.draggingKey.value == item } }
    // Animates the shadow between 0 and 8 dp so a lifted row rises and settles smoothly.
    val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp)
    // Children come title first, then icon, matching the measurable indexes 0 and 1 in
    // TwoItemMeasurePolicy. The surface background is drawn under the shadow layer, so a lifted
    // row stays opaque over its neighbours.
    Layout(
        content = {
            Text(
                text = stringResource(item.titleResId),
                modifier = Modifier.padding(vertical = contentPadding),
                fontSize = FontSizes.itemLabel,
                fontWeight = FontWeight.Medium
            )
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                MenuIconEffect(state, item)
            }
        },
        modifier = modifier
            .graphicsLayer { shadowElevation = elevation.toPx() }
            .background(MaterialTheme.colors.surface),
        measurePolicy = TwoItemMeasurePolicy
    )
}

/**
 * The default view model comes from viewModel() with OrderSettingViewModel.Factory, so it is
 * scoped to the nearest ViewModelStoreOwner.
 */
@Composable
fun DiscardConfirmDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OrderSettingViewModel = viewModel(factory = OrderSettingViewModel.Factory)
) {
    // usePlatformDefaultWidth = false lets the content span the whole window width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        DialogContent(viewModel, modifier, DialogStyle.FullScreen, onDismiss)
    }
    // The flag is read from State, so the alert appears or goes away on recomposition; it is
    // composed outside the Dialog as a separate window.
    if (viewModel.uiState.isCustomOrder.value) {
        ConfirmationButtons(
            onDismiss = viewModel::onDismissDiscardConfirmationDialog,
            onConfirm = viewModel::onConfirmDiscard
        )
    }
}

/**
 * Holds no data of its own: the order comes from state.sortOrder, and every change goes back
 * through swapItems, onBack and onSave.
 */
@Composable
fun ReorderableItemList(
    state: OrderSettingState,
    isCustomOrder: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    swapItems: (Int, Int) -> Unit,
    modifier: Modifier
) {
    BackHandler(onBack = onBack)
    Column(modifier = modifier) {
        // When isCustomOrder is true, the bar uses the surface colour and no elevation; otherwise
        // it uses the app bar colour and the standard elevation.
        val topBarColor = if (isCustomOrder) MaterialTheme.colors.surface else AppColors.topBarBackground
        val topBarElevation = if (isCustomOrder) 0.dp else AppBarDefaults.TopAppBarElevation
        TopAppBar(
            title = {
                Text(stringResource(R.string.order_setting_title))
            },
            modifier = Modifier.statusBarsPadding(),
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                TextButton(onClick = onSave) {
                    Text(stringResource(R.string.save))
                }
            },
            backgroundColor = topBarColor,
            elevation = topBarElevation
        )
        // The host View is read here because the swap lambda runs outside composition and needs it
        // for haptics.
        val view = LocalView.current
        val scrollState = rememberScrollState()
        // itemCount and itemKey are lambdas, so they read sortOrder at call time and see swaps
        // made since this composition. The cast relies on sortOrder's entries being SectionType
        // values, the same assumption ItemLabel's cast makes.
        @Suppress("UNCHECKED_CAST")
        val reorderState =
            rememberReorderableState(
                orientation = Orientation.Vertical,
                itemCount = { state.sortOrder.size },
                itemKey = { state.sortOrder[it] },
                scrollState = scrollState,
                swapItems = { from, to ->
                    swapItems(from, to)
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
            ) as ReorderState<SectionType>
        // The list takes the remaining height with weight(1f) only when isCustomOrder is false;
        // otherwise it wraps its content.
        Column(
            modifier = (if (!isCustomOrder) Modifier.weight(1f) else Modifier)
                .background(ColorPalette.listBackground)
                .reorderableScroll(reorderState)
                .padding(top = 8.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = stringResource(R.string.order_setting_description),
                    modifier = Modifier.padding(horizontal = contentPadding)
                )
            }
            // Rows are spaced 8 dp apart, like the column's own children.
            reorderableBox(
                state = reorderState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                content = { _, item -> ItemLabel(reorderState, item as SectionType) }
            )
        }
    }
}
