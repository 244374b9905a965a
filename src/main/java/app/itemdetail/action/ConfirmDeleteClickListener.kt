package app.itemdetail.action

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import kotlinx.coroutines.launch

/**
 * The delete confirmation's positive button, written from its caller: the item shown is deleted;
 * the result comes back through the view model's dialog and throwable events.
 */
class ConfirmDeleteClickListener(private val activity: ItemDetailActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = activity.viewModel
        val item = viewModel.getItem() ?: return
        viewModel.viewModelScope.launch(block = DeleteItemLambda(viewModel, item.itemId))
    }
}
