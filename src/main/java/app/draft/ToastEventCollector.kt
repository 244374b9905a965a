package app.draft

import android.content.Context
import android.widget.Toast
import app.messaging.asString
import kotlinx.coroutines.flow.FlowCollector

class ToastEventCollector(val context: Context) : FlowCollector<DraftItemListViewModel.ViewEvent> {
    /**
     * As an expression body this when must be exhaustive, so every ViewEvent needs a branch. Error
     * events carry their own message, which is resolved with this context.
     */
    override suspend fun emit(value: DraftItemListViewModel.ViewEvent) = when (value) {
        is DraftItemListViewModel.ViewEvent.RemoteDraftGetErrorWithToast ->
            Toast.makeText(context, value.message.asString(context), Toast.LENGTH_SHORT).show()
        DraftItemListViewModel.ViewEvent.RefreshDrafts ->
            Toast.makeText(context, 2131951940, Toast.LENGTH_SHORT).show()
        // Remote and local delete successes show the same message resource.
        DraftItemListViewModel.ViewEvent.DeleteRemoteDraftSucceeded ->
            Toast.makeText(context, 2131951923, Toast.LENGTH_SHORT).show()
        is DraftItemListViewModel.ViewEvent.DeleteRemoteDraftFailed ->
            Toast.makeText(context, value.message.asString(context), Toast.LENGTH_SHORT).show()
        DraftItemListViewModel.ViewEvent.DeleteLocalDraftSucceeded ->
            Toast.makeText(context, 2131951923, Toast.LENGTH_SHORT).show()
        DraftItemListViewModel.ViewEvent.DeleteLocalDraftFailed ->
            Toast.makeText(context, 2131952086, Toast.LENGTH_SHORT).show()
        DraftItemListViewModel.ViewEvent.LoadLocalDraftsFailed ->
            Toast.makeText(context, 2131953259, Toast.LENGTH_SHORT).show()
        DraftItemListViewModel.ViewEvent.ShowNotice ->
            Toast.makeText(context, 2131953026, Toast.LENGTH_SHORT).show()
    }
}
