/*
 * Turns a DeliveryDateOption into its DeliveryDate plus a label resolved from string resources
 * once at construction; toString returns that label. The context is used only while constructing
 * and is not stored.
 */
package app.listing4

import jp.co.ixralia.fril.R
import android.content.Context
import androidx.annotation.StringRes

class DeliveryDateInfo(context: Context, deliveryDateOption: DeliveryDateOption) {

    val deliveryDate: DeliveryDate = deliveryDateOption.getDeliveryDate()
    val label: String = context.getString(deliveryDateOption.getNameResId())

    override fun toString(): String {
        return label
    }

    /**
     * Each option pairs one DeliveryDate with the string resource of its label; the entries mirror
     * DeliveryDate one for one, in the same order.
     */
    enum class DeliveryDateOption(private val deliveryDate: DeliveryDate,
                                  @param:StringRes private val nameResId: Int) {
        ONE_TWO_DAYS(DeliveryDate.ONE_TWO_DAYS,
            R.string.one_two_days
        ),
        TWO_THREE_DAYS(
            DeliveryDate.TWO_THREE_DAYS,
            R.string.two_three_days
        ),
        FOUR_SEVEN_DAYS(
            DeliveryDate.FOUR_SEVEN_DAYS,
            R.string.four_seven_days
        ),
        MORE_THAN_A_WEEK(
            DeliveryDate.MORE_THAN_A_WEEK,
            R.string.more_than_a_week
        );

        fun getDeliveryDate(): DeliveryDate {
            return deliveryDate
        }

        @StringRes
        fun getNameResId(): Int {
            return nameResId
        }
    }
}
