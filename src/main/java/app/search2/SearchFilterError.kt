/*
 * Maps each search validation error to a dialog message resource. Only INVALID_PRICE_RANGE formats
 * its string with the bounds 300 and 9999999; the others use the plain resource.
 */
package app.search2

import app.messaging.UiString
import jp.co.ixralia.fril.R

enum class SearchFilterError(private val messageResId: Int) {
  NO_QUERY_KEYWORD(R.string.search_error_basic_word),
  INVALID_PRICE_RANGE(R.string.search_error_price),
  MIN_PRICE_OVER_MAX_PRICE(R.string.search_error_price_reverse);

  fun toDialogMessage(): UiString =
    if (this == INVALID_PRICE_RANGE) {
      UiString.FormattedStringRes(messageResId, 300, 9999999)
    } else {
      UiString.StringRes(messageResId)
    }
}
