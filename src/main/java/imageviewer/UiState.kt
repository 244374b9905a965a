package imageviewer

/** State of the item detail screen's image section; its view model holds one. */
class UiState
