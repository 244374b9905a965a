/*
 * Reacts to edit events while the activity's lifecycle is at least lifecycleState. OtherEvent
 * relaunches MainActivity as a fresh task. MarkerEvent refreshes notification data, through
 * CollectSummaryJob for a logged-in user or a forced count refresh otherwise. EmptyEvent shows a
 * load-failure toast and then relaunches the same way as OtherEvent. Any other event is ignored.
 */
package app.start

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import editevents.EditEvent
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.CollectSummaryJob
import jp.co.ixralia.fril.ui.start.MainActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

suspend fun startLifecycleCollector(
    lifecycleOwner: MainActivity,
    lifecycleState: Lifecycle.State,
    editEventFlow: Flow<EditEvent>,
    activity: MainActivity
) {
    // Collection stops when the lifecycle drops below lifecycleState and restarts from a fresh
    // collect when it returns, so events sent while below lifecycleState are not handled here.
    lifecycleOwner.lifecycle.repeatOnLifecycle(
        state = lifecycleState,
        block = {
            editEventFlow.collect { event ->
                if (event == EditEvent.OtherEvent) {
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        // Together these flags clear the existing task, including this activity,
                        // so MainActivity starts as the only activity in a new task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    activity.startActivity(intent)
                } else if (event == EditEvent.MarkerEvent) {
                    if (activity.userRegistry.isLoggedIn()) {
                        with(activity.startViewModel) {
                            // Launched in viewModelScope so the job belongs to the view model and
                            // is not cancelled when this collection stops below lifecycleState.
                            viewModelScope.launch {
                                CollectSummaryJob(this@with)
                            }
                        }
                    } else {
                        activity.startViewModel.updateNotificationCount(refresh = true)
                    }
                } else if (event == EditEvent.EmptyEvent) {
                    Toast.makeText(activity, activity.getString(R.string.failed_to_load_items), Toast.LENGTH_LONG)
                        .show()
                    val intent = Intent(activity, MainActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                    activity.startActivity(intent)
                }
            }
        }
    )
}
