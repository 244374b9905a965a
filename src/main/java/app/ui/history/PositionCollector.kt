package app.ui.history

import model.ReviewCategory

// Maps a pager position to its review category.
class PositionCollector<T>(val onTabChanged: (ReviewCategory) -> Unit) : ch.i_2<T> {

    /**
     * Positions 0, 1 and 2 map to All, Sell and Purchase; any other position throws, so the pager
     * must never have more than three pages.
     */
    override suspend fun c(value: T) {
        val position = (value as Number).toInt()
        onTabChanged.invoke(when (position) {
            0 -> ReviewCategory.All
            1 -> ReviewCategory.Sell
            2 -> ReviewCategory.Purchase
            else -> throw IllegalArgumentException("Unexpected position is passed.")
        })
    }
}
