/*
 * Shows AlbumList, passing onCollect to it unchanged.
 */
package album.picker

import androidx.compose.runtime.Composable

@Composable
fun ScreenContentWrapper(onCollect: (ImagePickerViewModel.PickState) -> Unit) {
    AlbumList(
        onCollect = onCollect
    )
}
