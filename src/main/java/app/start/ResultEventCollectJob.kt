/*
 * While the lifecycle is at least lifecycleState, collects resultEventFlow and passes each
 * LatestId event's id to the start view model's notification count, ignoring every other event.
 */
package app.start

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.synoria.NotificationViewModel2
import kotlinx.coroutines.flow.Flow
import jp.co.ixralia.fril.ui.start.MainActivity

suspend fun resultEventCollectJob(
    lifecycleOwner: MainActivity,
    lifecycleState: Lifecycle.State,
    resultEventFlow: Flow<*>,
    activity: MainActivity
) {
    // Suspends until the lifecycle is destroyed, so the caller's coroutine stays busy that long.
    lifecycleOwner.lifecycle.repeatOnLifecycle(
        state = lifecycleState,
        block = {
            resultEventFlow.collect { result ->
                if(result is NotificationViewModel2.Event.LatestId) {
                    activity.startViewModel.updateNotificationCount(result.id)
                }
            }
        }
    )
}
