package album.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.FullWidthBarWithModifier

/**
 * The album's photos: a loading bar while they load, else a fixed four-column grid with 1-unit
 * spacing and padding on every side. A tap on a photo toggles its selection, a long press opens
 * it (see DrawThumbnailItem).
 */
@Composable
fun PhotoGridBody(
    items: List<ThumbnailUiState>,
    onItemClick: (Int) -> Unit,
    onItemLongClick: (Int, Boolean) -> Unit,
    isPhotoLoading: Boolean,
) {
    if (isPhotoLoading) {
        FullWidthBarWithModifier()
    } else {
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(1.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp),
            horizontalArrangement = Arrangement.spacedBy(1.dp),
        ) {
            items(items.size) { index ->
                DrawThumbnailItem(
                    state = items[index],
                    onClick = { onItemClick(index) },
                    onLongClick = { onItemLongClick(index, !it.selected) },
                )
            }
        }
    }
}
