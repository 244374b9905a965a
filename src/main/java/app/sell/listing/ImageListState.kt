package app.sell.listing

/** The listing form's photos as its thumbnail row shows and reorders them: their file paths, in order. */
interface ImageListState {
    val items: MutableList<String>
}
