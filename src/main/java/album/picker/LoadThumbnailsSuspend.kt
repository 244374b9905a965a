package album.picker

import app.constants.AppServices
import app.itemdetail.ImageFormats
import app.itemdetail.SortOrder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Fills every album's thumbnail list from its images, newest modified first; no albums means no
 * work.
 */
private suspend fun loadThumbnails(state: ImagePickerViewModel) {
    val albums = state.albumsState.value.keys
    if (albums.isEmpty()) return

    // Images of all albums are loaded in parallel; an album whose load fails gets no thumbnails
    val allMedia = withContext(AppServices.io) {
        // One async load per album inside the AppServices.io context; awaitAll waits for
        // every album before the state is touched.
        albums.map { album ->
            async {
                val images = state.mediaRepository.getImages(
                    album.id,
                    SortOrder.DATE_MODIFIED_DESC,
                    ImageFormats.SUPPORTED
                )
                // A failed result becomes an empty list, so one failing album does not drop the
                // others.
                album to (images.getOrNull() ?: emptyList())
            }
        }.awaitAll().toMap()
    }

    // Albums missing from the loaded map get an empty list; every thumbnail starts unselected with
    // no number.
    state.albumsState.update { map ->
        map.mapValues { entry ->
            allMedia[entry.key]?.map { imageData ->
                ThumbnailUiState(
                    imageUrl = imageData.uri.toString(),
                    selected = false,
                    number = ""
                )
            } ?: emptyList()
        }
    }
}
