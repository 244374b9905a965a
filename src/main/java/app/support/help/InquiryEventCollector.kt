/*
 * Collects help actions only while the activity is at least in state. Collection restarts on each
 * re-entry and the call suspends until the lifecycle is destroyed.
 */
package app.support.help

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.ixralia.fril.ui.help.HelpInquiryViewModel
import jp.co.ixralia.fril.ui.help.InquiryActivity
import kotlinx.coroutines.flow.Flow

suspend fun InquiryEventCollector(
    activity: InquiryActivity,
    state: Lifecycle.State,
    events: Flow<HelpInquiryViewModel.HelpAction>,
    hostActivity: InquiryActivity,
) {
    activity.lifecycle.repeatOnLifecycle(state) {
        // A new navigator is built per restart and launches from hostActivity.
        events.collect(EventNavigator(hostActivity))
    }
}
