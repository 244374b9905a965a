/*
 * Turns each DraftsViewModel view event into a short toast. Error events that carry a message show
 * that message resolved against the held context, and every other event shows a fixed string
 * resource.
 */
package app.draft

import android.content.Context
import android.widget.Toast
import app.messaging.resolve
import kotlinx.coroutines.flow.FlowCollector

class ToastEventCollector(val context: Context) : FlowCollector<DraftsViewModel.ViewEvent> {
    /**
     * The when is used as an expression with no else branch, so it must cover every ViewEvent;
     * adding a subtype fails to compile until it gets a branch here.
     */
    override suspend fun emit(value: DraftsViewModel.ViewEvent) = when (value) {
        is DraftsViewModel.ViewEvent.RemoteDraftGetErrorWithToast ->
            Toast.makeText(context, value.message.resolve(context), Toast.LENGTH_SHORT).show()
        // RefreshDrafts and ShowEditSuccess share one message, and both delete-success events
        // below share one resource as well.
        DraftsViewModel.ViewEvent.RefreshDrafts, DraftsViewModel.ViewEvent.ShowEditSuccess ->
            Toast.makeText(context, 2131951940, Toast.LENGTH_SHORT).show()
        DraftsViewModel.ViewEvent.DeleteRemoteDraftSucceeded ->
            Toast.makeText(context, 2131951923, Toast.LENGTH_SHORT).show()
        is DraftsViewModel.ViewEvent.DeleteRemoteDraftFailed ->
            Toast.makeText(context, value.message.resolve(context), Toast.LENGTH_SHORT).show()
        DraftsViewModel.ViewEvent.DeleteLocalDraftSucceeded ->
            Toast.makeText(context, 2131951923, Toast.LENGTH_SHORT).show()
        DraftsViewModel.ViewEvent.DeleteLocalDraftFailed ->
            Toast.makeText(context, 2131952086, Toast.LENGTH_SHORT).show()
        DraftsViewModel.ViewEvent.LoadLocalDraftsFailed ->
            Toast.makeText(context, 2131953259, Toast.LENGTH_SHORT).show()
        DraftsViewModel.ViewEvent.ShowEditUnavailable ->
            Toast.makeText(context, 2131953026, Toast.LENGTH_SHORT).show()
    }
}
