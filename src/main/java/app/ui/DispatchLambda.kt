/*
 * One-argument callback whose behaviour depends on kind: 0 builds a spinner-style DatePicker from
 * a Context, 1 forwards a help transaction item as a click event, and any other value reports a
 * Boolean paired with InputType.FirstName. data holds the state or callback each kind needs and is
 * cast unchecked, so a mismatched kind and data throws ClassCastException.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.settings.compose.InputType
import app.ui.help.HelpEvent
import jp.co.ixralia.fril.ui.help.HelpEntry

class DispatchLambda(private val kind: Int, private val data: Any) : (Any?) -> Any? {

    @Override
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = p1 as android.content.Context
                val datePicker = android.widget.DatePicker(context, null, 2132018166)
                datePicker.setCalendarViewShown(false)
                datePicker.setSpinnersShown(true)
                // Prevent selecting future dates
                datePicker.setMaxDate(java.util.Date().time)
                // Initialize with current value from state
                val state = data as MutableState<Triple<Int, Int, Int>>
                // The state stores 1-based months while DatePicker uses 0-based ones, hence second
                // - 1: Triple(2020, 3, 15) shows March 15.
                datePicker.init(
                    state.value.first, state.value.second - 1, state.value.third,
                    DateChangeListener(state)
                )
                datePicker
            }
            1 -> {
                val item = p1 as HelpEntry.TransactionItem
                (data as (Any?) -> Any?)(HelpEvent.TransactionItemClicked(item))
                Unit
            }
            else -> {
                // Any argument that is not a Boolean throws ClassCastException.
                val newValue = p1 as Boolean
                (data as (Any?, Any?) -> Any?)(InputType.FirstName, newValue)
                Unit
            }
        }
    }
}
