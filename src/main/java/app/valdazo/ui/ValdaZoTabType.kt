package app.valdazo.ui

/**
 * The tabs of the listed items screen, in page order: a tab's ordinal is its pager page.
 */
enum class ValdaZoTabType(private val status: String) {
    SELLING("selling"),
    TRADING("all_sell"),
    SOLD("sold");

    /** The status parameter that asks the sell items API for this tab's items. */
    fun apiValue(): String = status

    companion object {
        /** The tab shown on pager page [index]. */
        @JvmStatic
        fun fromIndex(index: Int): ValdaZoTabType = entries[index]
    }
}
