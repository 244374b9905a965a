package itemdetail

import editevents.EditEvent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Bus events about the shown item: an edit or a closed transaction marks it for a reload (run at
 * once when the screen is resumed, else on its next resume); a deletion closes the screen.
 */
class BusEventCollector(private val activity: ItemDetailActivity) : FlowCollector<EditEvent> {
    override suspend fun emit(value: EditEvent) {
        val itemId = activity.itemDetailViewModel.getItem()?.itemId ?: return
        when (value) {
            is EditEvent.EditItem -> if (value.itemId == itemId) activity.requestReload()
            is EditEvent.TransactionClosed -> if (value.itemId == itemId) activity.requestReload()
            is EditEvent.DeleteItem -> if (value.itemId == itemId) activity.finish()
            else -> Unit
        }
    }
}
