/*
 * Forwards the comment list view model's one-shot events to a callback from a Compose effect,
 * pausing collection whenever the lifecycle falls below STARTED.
 */
package app.commentlist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.receiveAsFlow
import jp.co.ixralia.fril.ui.commentlist.CommentListScreenEvent
import jp.co.ixralia.fril.ui.commentlist.CommentListViewModel
import kotlinx.coroutines.launch

@Composable
internal fun CommentListCollectLambda(
    viewModel: CommentListViewModel,
    lifecycleOwner: LifecycleOwner,
    onCommentSelected: (CommentListScreenEvent) -> Unit
) {
    // Collect events only while the lifecycle state is at least STARTED
    LaunchedEffect(lifecycleOwner.lifecycle, viewModel) {
        // The flow is built once per effect run and reused by every restart of the collector
        // below; receiveAsFlow consumes each event, so only one collector receives it.
        val lifecycleOwnerEvents = viewModel.events.receiveAsFlow()
        launch {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                lifecycleOwnerEvents.collect { event ->
                    onCommentSelected(event)
                }
            }
        }
    }
}
