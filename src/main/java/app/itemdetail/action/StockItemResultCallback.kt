package app.itemdetail.action

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.itemdetail.StockKeepingUnit
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/** The stock choice came back with a stock keeping unit: that unit's item is shown in its place. */
class StockItemResultCallback(private val activity: ItemDetailActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val stockKeepingUnit = result.data?.getSerializableExtra("stock_item") as StockKeepingUnit? ?: return
        activity.viewModel.loadStockKeepingUnit(stockKeepingUnit.id)
    }
}
