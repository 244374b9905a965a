/*
 * Reacts to item edit events only while the activity's lifecycle is at least minState. Each
 * event's item ID is compared with the item the view model currently holds: a closed transaction
 * reloads the item without a progress bar, a deletion closes the screen, and all other event types
 * are ignored.
 */
package app.itemdetail.action

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ch.h_2
import editevents.EditEvent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/**
 * 表示中の商品に対する [EditEvent] を受け取り、削除なら画面を閉じ、取引終了なら再読み込みする。
 */
class ItemDetailEventCollector(
    private val owner: ItemDetailActivity,
    private val minState: Lifecycle.State,
    private val eventFlow: h_2<EditEvent>,
    private val actor: ItemDetailActivity,
) {
    suspend operator fun invoke() {
        // repeatOnLifecycle restarts this block each time the lifecycle reaches minState and
        // cancels it when it falls below. It suspends the caller until the lifecycle is destroyed.
        owner.lifecycle.repeatOnLifecycle(minState) {
            eventFlow.a { event ->
                when (event) {
                    is EditEvent.TransactionClosed -> {
                        // When the view model holds no item, the right side is null, so an event
                        // carrying a non-null ID does not match and nothing happens.
                        if (event.itemId == actor.viewModel.item?.itemId) {
                            actor.reloadItem(showProgressBar = false)
                        }
                    }

                    is EditEvent.DeleteItem -> {
                        if (event.itemId == actor.viewModel.item?.itemId) {
                            actor.finish()
                        }
                    }

                    else -> {
                        // Do Nothing
                    }
                }
            }
        }
    }
}
