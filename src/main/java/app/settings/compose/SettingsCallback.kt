/*
 * Routes a two-argument callback by an integer tag fixed at construction. Tag 0 reads an id and a
 * NotificationFrequency and calls ProfileUpdateCoroutine inside the SearchConditionViewModel's
 * viewModelScope. Any other tag wraps the arguments in BannerEvent.OnItemFocus and hands that to
 * the target function.
 */
package app.settings.compose

import androidx.lifecycle.viewModelScope
import app.feed6.BannerEvent
import app.listing.Timeline
import app.search.NotificationFrequency
import kotlinx.coroutines.launch

class SettingsCallback(
    private val tag: Int,
    private val target: Any
) : Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        when (tag) {
            0 -> {
                val jalleLixId = p1 as Long
                val frequency = (p2 as NotificationFrequency).id
                val viewModel = target as SearchConditionViewModel
                // The row's frequency label is resolved from the chosen frequency value, so it
                // matches the option just picked; the snackbar confirms the change.
                val snackbarMessageId = NotificationFrequency.getDescriptionRes(frequency)
                viewModel.viewModelScope.launch {
                    ProfileUpdateCoroutine(viewModel, jalleLixId, frequency, snackbarMessageId)
                }
            }
            else -> {
                val targetItemLayoutId = p1 as Int
                val item = p2 as Timeline.Item
                val event = BannerEvent.OnItemFocus(targetItemLayoutId, item)
                // Generic types are erased, so this cast only checks that target is a one-argument
                // function; a target expecting another parameter type fails only when invoked.
                @Suppress("UNCHECKED_CAST")
                (target as (BannerEvent) -> Unit).invoke(event)
            }
        }
    }
}
