package app.feed6

class ListItemAccessor(
  private val items: List<Any>,
) : (Int) -> Any? {
  // Reads the item at the index and always yields null.
  override operator fun invoke(index: Int): Any? {
    // An index outside items throws instead of returning null.
    items[index]
    return null
  }
}
