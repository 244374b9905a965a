package app.ui.dialog

import B0.O_2
import B0.b0_2
import B0.m0_2

import F1.F_2

import S0.j_2

import android.view.HapticFeedbackConstants

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import design.AppAlertDialog
import design.AppTopBar
import design.FullScreenDialog
import app.ui.ReorderState

import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.ReorderableItems
import jp.co.ixralia.fril.ui.components.rememberReorderableState
import jp.co.ixralia.fril.ui.components.reorderable
import jp.co.ixralia.fril.ui.components.scrollableColumn

import mylist.model.SectionType

import theme.AppColors
import app.theme.FontSizes

val contentPadding = 16.dp

val minItemSize = 48.dp

@Composable
fun ConfirmationButtons(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AppAlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            b0_2.b(onConfirm) {
                Text(stringResource(R.string.discard))
            }
        },
        dismissButton = {
            b0_2.b(onDismiss) {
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
    // derivedStateOf makes only the row whose key starts or stops matching draggingKey recompose,
    // not every row on each drag change.
    val isDragging by remember { derivedStateOf { state.draggingKey == item } }
    // The dragged row lifts to 8dp and animates back to 0dp when released, so the shadow eases in
    // and out.
    val elevation by animateDpAsState(if (isDragging) 8.dp else 0.dp)
    Layout(
        content = {
            Text(
                text = stringResource(item.titleResId),
                modifier = Modifier.padding(vertical = contentPadding),
                fontSize = FontSizes.itemLabel,
                fontWeight = F_2.i
            )
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                MenuIconEffect(state, item)
            }
        },
        modifier = modifier
            .graphicsLayer { shadowElevation = elevation.toPx() }
            .background(m0_2.a_5.current.g()),
        measurePolicy = TwoItemMeasurePolicy
    )
}

@Composable
fun DiscardConfirmDialog(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OrderSettingViewModel = viewModel()
) {
    FullScreenDialog(
        onDismissRequest = onDismiss
    ) {
        TopBarContent(viewModel, modifier)
    }
    // The confirmation dialog is composed beside the full-screen dialog, not inside it, and shows
    // only while a discard is pending.
    if (viewModel.uiState.isPendingDiscard.value) {
        ConfirmationButtons(
            onDismiss = viewModel::onDismissDiscardConfirmationDialog,
            onConfirm = viewModel::onConfirmDiscard
        )
    }
}

@Composable
fun ReorderableItemList(
    handler: ActionHandler,
    isCustomOrder: Boolean,
    onBack: () -> Unit,
    onSave: () -> Unit,
    swapItems: (Int, Int) -> Unit,
    modifier: Modifier
) {
    // System back goes to onBack, the same path as the top bar arrow.
    BackHandler(onBack = onBack)
    Column(modifier = modifier) {
        // In custom order the top bar takes the surface color with no elevation; otherwise it uses
        // the app top bar color and O_2.a elevation.
        val topBarColor = if (isCustomOrder) m0_2.a_5.current.g() else AppColors.topBarBackground
        val topBarElevation = if (isCustomOrder) 0.dp else O_2.a
        AppTopBar(
            title = {
                Text(stringResource(R.string.order_setting_title))
            },
            modifier = j_2.a(Modifier),
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                b0_2.b(onSave) {
                    Text(stringResource(R.string.save))
                }
            },
            backgroundColor = topBarColor,
            elevation = topBarElevation
        )
        val view = LocalView.current
        val scrollState = rememberScrollState()
        // The reorder state and the column share scrollState so that dragging near an edge can
        // scroll the list.
        val reorderState =
            rememberReorderableState(
                orientation = Orientation.Vertical,
                itemKeys = handler.itemKeys,
                scrollState = scrollState,
                swapItems = { from, to ->
                    swapItems(from, to)
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
            )
        Column(
            modifier = (if (!isCustomOrder) i_2.d(Modifier, 1f) else Modifier)
                .background(AppColors.listBackground)
                .scrollableColumn(scrollState)
                .reorderable(reorderState)
                .padding(top = 8.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                Text(
                    text = stringResource(R.string.order_setting_description),
                    modifier = Modifier.padding(horizontal = contentPadding)
                )
            }
            ReorderableItems(
                state = reorderState,
                verticalArrangement = Arrangement.spacedBy(8.dp),
                itemContent = { item -> ItemLabel(reorderState, item) }
            )
        }
    }
}
