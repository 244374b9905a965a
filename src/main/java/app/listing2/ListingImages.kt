/*
 * Draws a horizontally scrolling row of image thumbnails. Existing draft images can be dragged to
 * reorder them, and empty placeholder slots follow. ThumbnailList builds a reorder state over the
 * ImageListState items and reports swaps through onSwapImages. Each image is drawn by
 * DraftImageItem, which fades out while it is the item being dragged. Each empty slot is a
 * ThumbnailButton, and only the first empty slot gets a border and camera icon. Taps on either
 * kind report the slot's index through onThumbnailClick, so images use indices below the item
 * count and empty slots use indices from the count upward.
 */
package app.listing2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.icons.CameraIconHolder
import app.ui.DefaultHolder
import app.sell.listing.ImageListState
import app.theme.ColorPalette
import app.theme.WindowSizeUtils
import app.ui.ReorderState
import app.ui.ThumbnailImage
import app.ui.rememberThumbnailPainter
import jp.co.ixralia.fril.ui.components.dragHandle
import jp.co.ixralia.fril.ui.components.rememberReorderableState
import jp.co.ixralia.fril.ui.components.reorderableFlow
import jp.co.ixralia.fril.ui.components.reorderableScroll
import java.io.File

/**
 * Shared by image items and empty slots so both kinds line up at the same size and corner shape.
 */
private val thumbnailSize = 72.dp
private val thumbnailShape = RoundedCornerShape(4.dp)
private val spacing = 10.dp

@Composable
fun ThumbnailButton(
    onClick: () -> Unit,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
) {
    // The border is added before the clip, and clickable comes after the clip so its touch area
    // and ripple follow the rounded shape. The placeholder fill is added only when the slot is not
    // selected, so the selected slot shows a border with no fill and every other slot shows a fill
    // with no border.
    Box(
        modifier = modifier
            .size(thumbnailSize)
            .let { if (isSelected) it.border(1.dp, ColorPalette.primary, thumbnailShape) else it }
            .clip(thumbnailShape)
            .clickable(onClick = onClick)
            .let { if (!isSelected) it.background(ColorPalette.placeholderBackground, thumbnailShape) else it },
        contentAlignment = Alignment.Center,
    ) {
        // Only the highlighted slot shows the camera icon; the other empty slots stay blank.
        if (isSelected) {
            Icon(
                imageVector = with(CameraIconHolder) { DefaultHolder.getCameraIcon() },
                contentDescription = null,
            )
        }
    }
}

@Composable
fun ThumbnailList(
    uiState: ImageListState,
    onThumbnailClick: (Int) -> Unit,
    onSwapImages: (Int, Int) -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    // The state reads items through bound references to the list's size and get, and shares the
    // row's scroll state. The result is cast to ReorderState<String> because each item is a path
    // string and DraftImageItem takes that type.
    @Suppress("UNCHECKED_CAST")
    val reorderState = rememberReorderableState(
        Orientation.Horizontal,
        uiState.items::size,
        uiState.items::get,
        scrollState,
        { from, to -> onSwapImages(from, to) },
    ) as ReorderState<String>
    // Expanded windows get wider side padding.
    val horizontalPadding = if (WindowSizeUtils.isExpanded(WindowSizeUtils.currentWindowSize())) 20.dp else 16.dp
    Row(
        modifier = modifier
            .reorderableScroll(reorderState)
            .padding(horizontal = horizontalPadding, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no images the reorderable flow is skipped and only placeholders are drawn.
        if (uiState.items.isNotEmpty()) {
            reorderableFlow(
                reorderState,
                Modifier.clipToBounds(),
                Arrangement.spacedBy(spacing),
                Alignment.CenterVertically,
            ) { index, path ->
                DraftImageItem(
                    path = path as String,
                    onClick = { onThumbnailClick(index) },
                    state = reorderState,
                )
            }
        }
        // Empty slots fill the row up to 10 images; the first one is highlighted
        val size = uiState.items.size
        // With 3 images, indices 3 to 9 give seven slots and slot 3 is highlighted. With 10 or
        // more images the range is empty and no placeholder appears.
        for (index in size until 10) {
            ThumbnailButton(
                onClick = { onThumbnailClick(index) },
                isSelected = index == size,
            )
        }
    }
}

@Composable
fun DraftImageItem(
    path: String,
    onClick: () -> Unit,
    state: ReorderState<String>,
    modifier: Modifier = Modifier,
) {
    val image = remember(path) { File(path) }
    // Keyed on path, this is false only while this item's path is the drag key. The item then
    // fades to alpha 0 and stops taking clicks.
    val isVisible by remember(path) { derivedStateOf { state.draggingKey.value != path } }
    val imageAlpha by animateFloatAsState(
        targetValue = if (isVisible) 1.0f else 0.0f,
    )
    val painter = rememberThumbnailPainter(image.path, true)
    // The alpha is applied in the graphics layer so the fade does not change layout. dragHandle
    // registers the item with the reorder state under its path.
    ThumbnailImage(
        painter,
        null,
        modifier
            .size(thumbnailSize)
            .graphicsLayer { alpha = imageAlpha }
            .clip(thumbnailShape)
            .clickable(enabled = isVisible, onClick = onClick)
            .dragHandle(state, path),
    )
}
