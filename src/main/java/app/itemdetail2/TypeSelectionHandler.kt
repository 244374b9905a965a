package app.itemdetail2

class TypeSelectionHandler(private val updateTitle: (Tag) -> Unit) : (ListItem, String) -> Unit {
    override fun invoke(type: ListItem, description: String) {
        // Only Size and Brand are accepted; any other item type throws
        // IllegalArgumentException.
        when (type) {
            is BannerItem.Size -> updateTitle(Tag.PopularTag)
            is BannerItem.Brand -> updateTitle(Tag.NoneTag)
            else -> throw IllegalArgumentException("Not supported type: $type")
        }
    }
}
