/*
 * Describes a back-campaign result that can be shown as text, report an error flag, and list its
 * entries. The points variant can carry an entry error and then shows a failure message. The cash
 * variant never reports an error. Both format their total with digit grouping.
 */
package app.ui.state

import jp.co.ixralia.fril.R

import android.content.Context
import app.itemdetail.ItemDetailPayload
import java.text.DecimalFormat

sealed class RakutenBackState {

    abstract fun toDisplayText(context: Context): String
    abstract fun hasError(): Boolean
    abstract fun getEntries(): List<ItemDetailPayload.Entry>

    data class RakutenPointUiStateBackCompleted(
        val isEntryError: Boolean = false,
        val entryList: List<ItemDetailPayload.Campaign> = emptyList(),
        val totalEarningPoints: Int = 0,
    ) : RakutenBackState() {
        override fun toDisplayText(context: Context): String {
            if (isEntryError) {
                return context.getString(R.string.acquisition_failure_message_point)
            }
            // "#,###" groups thousands, so 12345 becomes "12,345" and 0 becomes "0", using the
            // default locale's separator.
            val formatter = DecimalFormat("#,###")
            return formatter.format(totalEarningPoints)
        }

        override fun hasError() = isEntryError
        override fun getEntries() = entryList
    }

    data class TorreLioUiStateBackCompleted(
        val entryList: List<ItemDetailPayload.TelsaNoCampaign> = emptyList(),
        val totalCash: Int = 0,
    ) : RakutenBackState() {
        /**
         * Formats totalCash with the same "#,###" grouping, for example 1500 becomes "1,500"; no
         * error text is possible here.
         */
        override fun toDisplayText(context: Context): String {
            val formatter = DecimalFormat("#,###")
            return formatter.format(totalCash)
        }

        override fun getEntries() = entryList
        override fun hasError() = false
    }
}
