package app.valdazo.ui

/**
 * The tabs of the listed items screen, in page order: a tab's ordinal is its pager page.
 */
enum class ValdaZoTabType {
    SELLING,
    TRADING,
    SOLD;

    companion object {
        /** The tab shown on pager page [index]. */
        @JvmStatic
        fun fromIndex(index: Int): ValdaZoTabType = entries[index]
    }
}
