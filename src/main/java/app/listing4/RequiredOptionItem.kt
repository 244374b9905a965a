package app.listing4

import android.content.Context
import androidx.annotation.StringRes
import jp.co.ixralia.fril.R

/**
 * One choice of whether a purchase request is required before buying. The label is read once from
 * resources when constructed and is shown by toString.
 */
class RequiredOptionItem(context: Context, val option: Option) {

    val label: String = context.getString(option.nameResId)

    override fun toString(): String = label

    /** Each option pairs the item's request-required flag with its display string. */
    enum class Option(val isRequired: Boolean, @StringRes val nameResId: Int) {
        NOT_REQUIRED(false, R.string.purchase_request_not_required),
        REQUIRED(true, R.string.purchase_request_required);

        val required: Boolean get() = isRequired
    }
}
