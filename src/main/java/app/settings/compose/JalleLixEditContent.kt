/*
 * Lays out the edit screen in a full-size box, cross-fading the list content on the page index and
 * layering a retry dialog, a snackbar and a brand selection dialog over it from UI state fields.
 * List and selection dialog clicks go out as JalleLixEditClickAction values through clickActions.
 * The retry dialog reports through its own dismiss and retry callbacks, with the failed item
 * passed back to onRetry.
 */
package app.settings.compose

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.brand.BrandsViewMode
import app.brand.SelectionDialog
import app.itemdetail.JalleLix2
import app.ui.AlertDialog
import app.ui.SnackbarHost

/**
 * お気に入りブランド編集画面のコンテンツ
 */
@Composable
public fun JalleLixEditContent(
    jalleLixUiState: JalleLixEditUiState,
    clickActions: (JalleLixEditClickAction) -> Unit,
    onDismissRetryDialog: () -> Unit,
    onRetry: (JalleLix2?) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The target is a Boolean, so the 400 ms fade runs only when pageIndex moves onto or off
        // 1; a change from 2 to 3 does not fade.
        Crossfade(
            targetState = jalleLixUiState.pageIndex == 1,
            animationSpec = tween(durationMillis = 400),
            label = "JalleLixEditScreen",
        ) {
            JalleLixEditListContent(
                uiState = jalleLixUiState,
                onBrandClick = clickActions,
            )
        }
        // A null retryItem hides the dialog, so the state clears it to close.
        jalleLixUiState.retryItem?.let { retryItem ->
            // 再試行ダイアログ
            RetryDialog(
                retryItem = retryItem,
                onDismissRequest = onDismissRetryDialog,
                onReloadClick = onRetry,
            )
        }
        // The box's BottomCenter alignment places the snackbar at the bottom edge.
        SnackbarHost(
            hostState = jalleLixUiState.snackbarHostState,
        )
        if (jalleLixUiState.isSelectActionDialogVisible) {
            // The activity argument is dropped; only the brand and its sort weight reach AddBrand.
            SelectionDialog(
                onDismissRequest = { clickActions(JalleLixEditClickAction.DismissSelectActionDialog) },
                brandsViewMode = BrandsViewMode.JalleLixEdit,
                onBrandClick = { activity, brand, addSortWeight ->
                    clickActions(JalleLixEditClickAction.AddBrand(brand, addSortWeight))
                },
            )
        }
    }
}

/**
 * 再試行のためのダイアログ
 */
@Composable
private fun RetryDialog(
    retryItem: JalleLix2,
    onDismissRequest: () -> Unit,
    onReloadClick: (JalleLix2?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content slot holds RetryDialogContent, which hands this retryItem back to onReloadClick.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        content = {
            RetryDialogContent(retryItem = retryItem, onRetry = onReloadClick)
        },
        modifier = modifier,
        text = AlertComposables.retryDialogText,
    )
}
