/*
 * Builds the picker screen and its thumbnail tiles. DrawPickerScreen stacks a top bar with a done
 * button above a photo grid, and it cross-fades the grid while saving is in progress.
 * DrawThumbnailItem draws one square tile. The tile dims when selected and shows a number badge in
 * its top-end corner.
 */
package album.picker

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import app.theme.ColorPalette
import app.ui.ThumbnailImage
import app.ui.rememberThumbnailPainter
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.imagepicker.NumberBadgeHost

/**
 * Stateless: it only draws what the caller passes in and sends each click back through the
 * callbacks.
 */
@Composable
fun DrawPickerScreen(
    title: String,
    items: List<ThumbnailUiState>,
    selectedCount: Int,
    maxCount: Int,
    isSaving: Boolean,
    onNavigateUp: () -> Unit,
    onDone: () -> Unit,
    onItemClick: (containerIndex: Int) -> Unit,
    onItemLongClick: (
        containerIndex: Int,
        isLongClick: Boolean,
    ) -> ThumbnailUiState?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().background(ColorPalette.screenBackground),
        horizontalAlignment = Alignment.Start,
    ) {
        // selectedCount is passed as total and maxCount as count, so the top bar gets the current
        // selection against the limit.
        TopBarScreen(
            title = title,
            total = selectedCount,
            count = maxCount,
            navigateBack = onNavigateUp,
            icon = {
                DoneButton(onClick = onDone)
            },
        )

        // When isSaving flips, the grid is redrawn with isPhotoLoading set to the new value,
        // fading over 400 ms. The long-click callback is wrapped so that only the index and
        // boolean are forwarded and its return value is dropped.
        Crossfade(targetState = isSaving, animationSpec = tween(400), label = "") { saving ->
            PhotoGridBody(
                items = items,
                onItemClick = onItemClick,
                onItemLongClick = { index, selected -> onItemLongClick(index, selected) },
                isPhotoLoading = saving,
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable fun DrawThumbnailItem(
    state: ThumbnailUiState,
    onClick: () -> Unit,
    onLongClick: (ThumbnailUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Selected tiles animate down to 80% opacity, for example from 1.0 to 0.8. The value is
    // applied through graphicsLayer below, so only drawing changes and layout stays the same.
    val alpha by animateFloatAsState(if (state.selected) 0.8f else 1f)
    // The tile is kept square. A plain tap calls onLongClick with the whole state, and a long
    // press calls onClick.
    Box(
        modifier = modifier
            .aspectRatio(1f)
            .height(IntrinsicSize.Max)
            .combinedClickable(
                enabled = true,
                onClickLabel = stringResource(R.string.image_picker_thumbnail_content_description),
                onLongClickLabel = stringResource(R.string.image_picker_thumbnail_long_click_label),
                onLongClick = onClick,
                onClick = { onLongClick(state) },
            ),
    ) {
        // The painter is remembered per imageUrl, so a new URL loads a new image.
        val painter = rememberThumbnailPainter(state.imageUrl, true)
        ThumbnailImage(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().graphicsLayer { this.alpha = alpha },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        // The badge gets both the selection flag and the number, so it can decide for itself what
        // to show.
        NumberBadgeHost(state.selected, state.number, Modifier.align(Alignment.TopEnd))
    }
}
