/*
 * Shows an item's stock display units, read from the launching intent, as a selectable list in a
 * RecyclerView backed by a StockItemAdapter. The adapter gets the rows, the currently selected SKU
 * item id, and a Callback carrying this activity, the seller id, the item id and the stock. The
 * toolbar's up button behaves like back.
 */
package jp.co.ixralia.fril.ui.itemdetail

import app.sell.adapter.ListItem
import app.sell.adapter.StockItemAdapter
import analytics.GoogleAnalyticsTracker
import analytics.Analytics
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import app.itemdetail.action.SelectStockItemBaseActivity
import app.binding.RecyclerBinding
import jp.co.ixralia.fril.R
import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit
import user.UserRegistry

class SelectStockItemActivity : SelectStockItemBaseActivity() {

    // The fields that SelectStockItemSetters fills, under the names StockItemAdapter reads.
    lateinit var userRegistry: UserRegistry
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker
    lateinit var ga4Tracker: Analytics

    lateinit var binding: RecyclerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding must be set before the toolbar is installed, because setSupportActionBar reads
        // binding.toolbar.
        binding = DataBindingUtil.setContentView<RecyclerBinding>(this, R.layout.activity_select_item)
        binding.lifecycleOwner = this

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setSupportActionBar(binding.toolbar)
        // After the toolbar becomes the action bar, up navigation is enabled on it and the bar is
        // shown.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        // display_items and stock are cast with no null check, so the intent must carry both; a
        // missing extra throws here.
        val displayItems = intent.getSerializableExtra("display_items") as List<StockDisplayUnit>
        // Missing numeric extras default to zero: selected_sku_item_id becomes 0L,
        // item_seller_user_id becomes 0, and a missing item_id gives ItemId(0).
        val selectedSkuItemId = intent.getLongExtra("selected_sku_item_id", 0L)
        val stock = intent.getSerializableExtra("stock") as ItemDetail.Stock
        val sellerUserId = intent.getIntExtra("item_seller_user_id", 0)
        val itemId = (intent.getSerializableExtra("item_id") as ItemId?)?.value ?: 0L

        // Each display unit becomes one DisplayItem row, in intent order, in a new ArrayList.
        val items = ArrayList<ListItem>(displayItems.map { ListItem.DisplayItem(it) })
        binding.recyclerView.adapter = StockItemAdapter(
            items,
            selectedSkuItemId,
            Callback(this, sellerUserId, ItemId(itemId), stock)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home (up) item is handled here; every other item goes to the base class.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /** What the adapter's rows report with: this screen and the item whose stock is chosen. */
    class Callback(
        val activity: SelectStockItemActivity,
        val sellerUserId: Int,
        val itemId: ItemId,
        val stock: ItemDetail.Stock,
    )
}
