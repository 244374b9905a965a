package app.price

import java.text.DecimalFormat

/**
 * Formats a yen amount with grouping separators, e.g. 12000 gives "12,000".
 */
object PriceFormatter {
    fun format(price: Int): String = DecimalFormat("#,##0").format(price)
}
