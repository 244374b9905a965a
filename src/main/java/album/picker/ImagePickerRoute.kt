/*
 * Connects the view model's album, count, loading and permission state to the image picker sheet,
 * and passes the album-change, close and camera callbacks straight through.
 */
package album.picker

import androidx.compose.runtime.Composable

@Composable
fun ImagePickerRoute(
    viewModel: ImagePickerViewModel,
    state: ImagePickerState,
    updateAlbum: (String) -> Unit,
    onClose: () -> Unit,
    onOpenCamera: () -> Unit
) {
    // Album titles are the keys of the albumsState map, listed in that map's iteration order.
    ImagePickerSheet(
        albumTitles = viewModel.albumsState.value.keys.toList(),
        selectedCount = viewModel.getSelectedCount(),
        maxCount = viewModel.maxCount,
        isPhotoLoading = viewModel.isLoading.value,
        permissionState = viewModel.permissionState.value,
        state = state,
        onTitleChange = updateAlbum,
        onClose = onClose,
        onOpenCamera = onOpenCamera
    )
}
