/*
 * Wraps a condition option as a serializable value holding its ItemStatus, a label resolved from
 * resources at construction, and whether it is the ALL option; toString returns the label. The
 * context is not stored, so only these three values are serialized.
 */
package app.listing4

import jp.co.ixralia.fril.R
import android.app.Application
import androidx.annotation.StringRes
import java.io.Serializable

class ItemCondition(context: Application, itemConditionOption: ItemConditionOption) : Serializable {

    enum class ItemConditionOption constructor(val itemCondition: ItemStatus?,
                                               @param:StringRes private val nameResId: Int) {
        /**
         * ALL carries no status, so status is null exactly when isAll is true.
         */
        ALL(null, R.string.condition_all),
        BEST(ItemStatus.BEST, R.string.condition_best),
        BETTER(ItemStatus.BETTER, R.string.condition_better),
        NORMAL(ItemStatus.NORMAL, R.string.condition_normal),
        BAD(ItemStatus.BAD, R.string.condition_bad),
        WORSE(ItemStatus.WORSE, R.string.condition_worse),
        WORST(ItemStatus.WORST, R.string.condition_worst);

        @StringRes
        fun getNameResId(): Int {
            return nameResId
        }

    }

    val status: ItemStatus? = itemConditionOption.itemCondition
    val label: String = context.getString(itemConditionOption.getNameResId())
    /**
     * Identity comparison suffices because enum constants are singletons.
     */
    val isAll: Boolean = itemConditionOption === ItemConditionOption.ALL

    override fun toString(): String {
        return label
    }

}
