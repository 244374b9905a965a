package app.search.ui

import app.listing4.ItemColor

/** Maps each ItemColor ordinal to a 1-based index label string (e.g. "1", "2", …). */
class OrdinalLabelMapper : (ItemColor) -> String {
    /**
     * Zero-based ordinal shifted by one: the first entry becomes "1".
     */
    override fun invoke(color: ItemColor): String = (color.ordinal + 1).toString()
}
