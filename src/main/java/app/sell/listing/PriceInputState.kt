/*
 * Keeps the price text field and the derived commission, cash-back and profit display states as
 * Compose snapshot state with private setters. updatePrice only changes the typed text and clears
 * derived values when the field is emptied. updateFees fills the derived values from a computed
 * SellingFee, so callers parse the price and fetch the fee before calling it.
 */
package app.sell.listing

import jp.co.ixralia.fril.R
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import app.itemdetail.SellingFee
import java.text.DecimalFormat

class PriceInputState(
    initialPrice: String,
    initialPriceHighlighted: Boolean,
    initialPriceErrorType: PriceErrorType,
) {
    var priceState by mutableStateOf(
        ItemPriceTextFieldUiState(
            isHighlighted = initialPriceHighlighted,
            errorType = initialPriceErrorType,
            fieldValue = TextFieldValue(initialPrice)
        )
    )
        private set

    var commissionState by mutableStateOf(SalesCommissionUiState())
        private set

    var profitState by mutableStateOf(SellProfitUiState())
        private set

    var cashBackState by mutableStateOf(CashBackUiState())
        private set

    /**
     * Input longer than 7 characters is ignored, leaving the field unchanged, which caps the price
     * at seven digits.
     */
    fun updatePrice(price: TextFieldValue) {
        if (price.text.length > 7) return
        // An empty price clears the commission and profit text, while the cash-back state is left
        // as it was.
        if (price.text.isEmpty()) {
            commissionState = commissionState.copy(salesCommission = "")
            profitState = profitState.copy(profit = "")
        }
        priceState = priceState.copy(fieldValue = price)
    }

    /**
     * Profit is the price minus the selling fee and the cash-back fee; for example price 3000, fee
     * 300 and cash-back 30 give 2670, shown as "¥2,670".
     */
    fun updateFees(price: Int, sellingFee: SellingFee) {
        val calculatedSellingFee = sellingFee.sellingFee
        val calculatedCashBackFee = sellingFee.cashbackFee
        val calculatedProfit = price - calculatedSellingFee - calculatedCashBackFee
        // A zero selling fee is drawn in a different color from a non-zero one.
        val salesCommissionTextColor =
            if (calculatedSellingFee == 0) R.color.swipeItemPs2 else R.color.greyRegular
        val feePercentageText = sellingFee.note
        // The commission row is updated only when the fee carries a note; otherwise it keeps its
        // earlier values, while profit is still recomputed below.
        if (feePercentageText != null) {
            commissionState = commissionState.copy(
                salesCommissionColor = salesCommissionTextColor,
                salesCommission = DecimalFormat("- ¥#,###").format(calculatedSellingFee),
                sellingFeeRate = feePercentageText,
            )
        }
        // The cash-back row is shown only for a positive rate; otherwise just its visibility is
        // switched off and its old amount stays in the state.
        if (sellingFee.cashbackRate > 0) {
            cashBackState = cashBackState.copy(
                cashBackFee = DecimalFormat("- ¥#,###").format(calculatedCashBackFee),
                cashBackRate = sellingFee.cashbackRate,
                cashBackFeeColor = if (calculatedCashBackFee == 0) R.color.swipeItemPs2 else R.color.greyRegular,
                cashBackVisibility = true,
            )
        } else {
            cashBackState = cashBackState.copy(cashBackVisibility = false)
        }
        profitState = profitState.copy(profit = DecimalFormat("¥#,###").format(calculatedProfit))
    }
}
