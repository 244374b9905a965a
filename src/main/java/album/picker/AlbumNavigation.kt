/*
 * Closed set of events that picker destinations send to the screen's action handler.
 */
package album.picker

sealed interface AlbumNavigation {
    object NavigateBack : AlbumNavigation
    object OpenAppSettings : AlbumNavigation
    data class NavigateToImageSelection(val selectedAlbum: AlbumUiState) : AlbumNavigation
    data class NavigateToImageViewer(val initialIndex: Int) : AlbumNavigation
}
