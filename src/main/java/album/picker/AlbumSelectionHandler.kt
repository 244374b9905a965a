/*
 * Forwards a tapped album to onAction as a request to open that album's image selection.
 */
package album.picker

class AlbumSelectionHandler(val onAction: Function1<AlbumNavigation, Unit>): Function1<AlbumUiState, Unit> {
    override fun invoke(album: AlbumUiState) {
        onAction(AlbumNavigation.NavigateToImageSelection(album))
    }
}
