/*
 * Holds the commission figures as plain values; sellingFee defaults to -1, while the other numbers
 * default to zero and the note to empty.
 */
package app.exhibit

data class SalesCommissionFeeState(
    val sellingFee: Int = -1,
    val salesCommissionVisible: Boolean = false,
    val note: String = "",
    val cashbackRate: Int = 0,
    val cashbackFee: Int = 0,
    val profit: Int = 0,
) {
    /**
     * The string is built by hand, so any new property has to be added here to appear in it.
     */
    override fun toString(): String =
        "SalesCommissionFeeUiState(sellingFee=" + sellingFee + ", salesCommissionVisibility=" + salesCommissionVisible +
            ", note=" + note + ", cashbackRate=" + cashbackRate + ", cashbackFee=" + cashbackFee + ", profit=" + profit + ")"
}
