/*
 * Holds one album's display data; displayAlbumName replaces an album named "All" with id 0 by a
 * localized all-images string, otherwise returns albumName unchanged.
 */
package album.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R

data class AlbumUiState(
    val id: Long,
    val albumName: String,
    val thumbnailUrl: String,
    val imagesCount: String
) {
    @Composable
    fun displayAlbumName(): String =
        if (albumName == "All" && id == 0L) {
            stringResource(R.string.image_selector_dialog_select_all_images_on_device)
        } else {
            albumName
        }
}
