/*
 * Describes an empty category screen through a reason and a message; each reason maps to a string
 * resource for its text.
 */
package app.category

import jp.co.ixralia.fril.R
import androidx.annotation.StringRes

sealed interface EmptyStateContent {
    val reason: EmptyReason
    val message: String

    enum class EmptyReason(@param:StringRes val messageResId: Int) {
        NoResult(R.string.category_empty_state_no_result),
        Other(R.string.category_empty_state_other),
    }
}
