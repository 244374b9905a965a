/*
 * Holds one thumbnail's image URL, selection flag and number text; EMPTY is a blank, unselected
 * instance.
 */
package album.picker

public data class ThumbnailUiState(
    val imageUrl: String,
    val selected: Boolean,
    val number: String
) {
    public companion object {
        /**
         * Empty thumbnail state
         */
        public val EMPTY: ThumbnailUiState = ThumbnailUiState(
            imageUrl = "",
            selected = false,
            number = ""
        )
    }
}
