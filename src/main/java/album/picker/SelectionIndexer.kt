/*
 * Marks each thumbnail of one fixed album with its selection state, numbering selected images by
 * their 1-based position in items, so the second URL gets "2"; an album missing from the map
 * yields an empty list.
 */
package album.picker

class SelectionIndexer(private val albumKey: AlbumUiState) {
    suspend operator fun invoke(
        albumIndexMap: Map<AlbumUiState, List<ThumbnailUiState>>,
        items: List<String>,
    ): List<ThumbnailUiState> {
        val imageUrlSet = items.toSet()
        val imageUrlIndexMap = items.withIndex().associate { it.value to (it.index + 1) }
        return albumIndexMap[albumKey]?.map {
            if (it.imageUrl in imageUrlSet) {
                it.copy(
                    selected = true,
                    number = "${imageUrlIndexMap[it.imageUrl]}",
                )
            } else {
                it.copy(
                    selected = false,
                    number = "",
                )
            }
        } ?: listOf()
    }

}
