/*
 * Pairs each title mode with the string resource shown for it.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import androidx.annotation.StringRes

enum class TitleOption(@StringRes val titleRes: Int) {
    SELL(R.string.sell),
    UPDATE(R.string.exhibit_edit_updation),
}
