package app.itemdetail2

/** One of the item's shipping tags and whether it shows. */
data class ItemTag(val tag: Type, val isVisible: Boolean) {
    enum class Type { INCLUDED_SHIPPING, EXCLUDED_SHIPPING, ANONYMOUS_DELIVERY, NOW_AVAILABLE }
}
