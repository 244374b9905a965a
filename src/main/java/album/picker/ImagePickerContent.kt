/*
 * Feeds the picker screen from the view model. It turns the album map and the current selection
 * into a list of thumbnails for the chosen album. It also reads counts, the saving flag and the
 * title directly, and it routes done and selection clicks back to the view model.
 */
package album.picker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

@Composable
fun ImagePickerContent(
    viewModel: ImagePickerViewModel,
    navigator: () -> Unit,
    onAction: (Int) -> Unit,
) {
    val album = viewModel.selectedAlbum
    // Without an album there are no thumbnails to show.
    val imagesFlow: Flow<List<ThumbnailUiState>> = if (album == null) {
        flowOf(emptyList())
    } else {
        // The list is rebuilt whenever either albumsState or selectedItems emits.
        combine(viewModel.albumsState, viewModel.selectedItems) { albums, selectedItems ->
            SelectionIndexer(album)(albums, selectedItems)
        }
    }
    // The grid starts empty until the flow's first value arrives.
    val images by imagesFlow.collectAsState(initial = emptyList())
    val onDoneClicked = viewModel::onDoneClicked
    // With no selected album, the title falls back to an empty string.
    DrawPickerScreen(
        title = viewModel.selectedAlbum?.displayAlbumName().orEmpty(),
        onNavigateUp = navigator,
        selectedCount = viewModel.getSelectedCount(),
        maxCount = viewModel.maxCount,
        isSaving = viewModel.isSaving.value,
        items = images,
        onDone = onDoneClicked,
        onItemClick = onAction,
        onItemLongClick = viewModel::toggleSelection,
    )
}
