/*
 * Shows a selectable list of stock groups and their SKUs, and returns the chosen SKU to the
 * hosting activity. Header rows (view type 0) expand or collapse by inserting or removing SKU rows
 * (view type 1) directly in the shared stockItems list. Each change is followed by the matching
 * RecyclerView notification, so adapter positions stay in step with the list. Tapping an in-stock
 * SKU row logs two analytics events, sets that SKU as the activity result and finishes the
 * activity. Binding checks the radio of the SKU whose id equals selectedItemId and disables rows
 * whose stock status is "none".
 */
package app.sell.adapter

import analytics.ClickEvent
import analytics.EventParameter
import analytics.GenericEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardItemBaseBinding
import app.binding.RadioItemBaseBinding
import jp.co.ixralia.fril.ui.itemdetail.SelectStockItemActivity
import jp.co.ixralia.fril.R

/**
 * stockItems is both the data source and the list the toggle mutates in place, so every position
 * handed to a click handler indexes into its current contents.
 */
class StockItemAdapter(
    val stockItems: ArrayList<ListItem>,
    val selectedItemId: Long,
    val callback: SelectStockItemActivity.Callback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Clicking the container passes this holder's position to toggle through
     * PositionClickListener, which is attached once when the holder is created.
     */
    class GroupViewHolder(
        val binding: CardItemBaseBinding,
        toggle: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.container.setOnClickListener(PositionClickListener(toggle, this))
        }
    }

    /**
     * context is kept so bind can resolve text colours, and onClick receives a position into
     * stockItems.
     */
    class ItemViewHolder(
        val binding: RadioItemBaseBinding,
        val context: Context,
        val onClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                GroupViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_select_stock_section,
                        parent,
                        false,
                        null
                    ),
                    toggle = { position ->
                        when (val item = stockItems[position]) {
                            is ListItem.DisplayItem -> {
                                // selected marks a header as expanded, so a second tap on the same
                                // header undoes the first.
                                if (item.selected) {
                                    // Collapse: drop the SKU rows up to the next header row
                                    item.selected = false
                                    var nextPosition = position + 1
                                    // Removing at the same index works because later rows shift
                                    // left, and the loop stops at the next header or the list end.
                                    // For a header at 2 with three SKU rows, rows 3 to 5 are
                                    // removed and nextPosition stays 3.
                                    while (nextPosition != stockItems.size && stockItems[nextPosition].type != 0) {
                                        stockItems.removeAt(nextPosition)
                                    }
                                    // The notified count is the header's SKU count, which matches
                                    // the rows removed because expanding inserts exactly one row
                                    // per SKU.
                                    notifyItemRangeRemoved(
                                        nextPosition,
                                        item.stockDisplayItem.stockKeepingUnits.size
                                    )
                                    // A full rebind of the header lets its binding pick up the
                                    // changed selected flag.
                                    notifyItemChanged(position, null)
                                } else {
                                    // Expand: insert one row per SKU below the header row
                                    item.selected = true
                                    var nextPosition = position + 1
                                    for (stockKeepingUnit in item.stockDisplayItem.stockKeepingUnits) {
                                        // Post-increment keeps the SKUs in their list order: with
                                        // a header at 2 and three SKUs they land at 3, 4 and 5,
                                        // and notifyItemRangeInserted(3, 3) follows.
                                        stockItems.add(nextPosition++, ListItem.SkuItem(stockKeepingUnit))
                                    }
                                    notifyItemRangeInserted(
                                        position + 1,
                                        item.stockDisplayItem.stockKeepingUnits.size
                                    )
                                    notifyItemChanged(position, null)
                                    // Only expanding logs an analytics event; collapsing does not.
                                    callback.activity.run {
                                        googleAnalyticsTracker.trackEvent(
                                            ClickEvent.ClickSelectStockItemDisplayItem(
                                                userRegistry.userId,
                                                callback.sellerUserId,
                                                callback.itemId,
                                                callback.stock
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                )
            }
            1 -> {
                ItemViewHolder(
                    binding = DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_select_stock_item,
                        parent,
                        false,
                        null
                    ),
                    context = parent.context,
                    onClick = { position ->
                        val skuItem = stockItems[position]
                        when (skuItem) {
                            is ListItem.SkuItem -> {
                                // Only SkuItem rows act on the tap; any other row type falls
                                // through with no effect.
                                val stockKeepingUnit = skuItem.stockKeepingUnit
                                callback.activity.run {
                                    googleAnalyticsTracker.trackEvent(
                                        ClickEvent.ClickSelectStockItemSelectOptions(
                                            userRegistry.userId,
                                            callback.sellerUserId,
                                            callback.itemId,
                                            callback.stock
                                        )
                                    )
                                    // The GA4 event carries seller, item, SKU id and item type as
                                    // strings, taken from the callback and callback.stock rather
                                    // than from the tapped row. A null stockKeepingUnitId is sent
                                    // as an empty string.
                                    ga4Tracker.trackEvent(
                                        GenericEvent(
                                            "click_stock_select_options_link",
                                            "click",
                                            listOf(
                                                EventParameter.StringParameter(
                                                    "seller_user_id",
                                                    callback.sellerUserId.toString()
                                                ),
                                                EventParameter.StringParameter(
                                                    "item_id",
                                                    callback.itemId.toString()
                                                ),
                                                EventParameter.StringParameter(
                                                    "stock_keeping_unit_item_id",
                                                    callback.stock.stockKeepingUnitId?.toString()
                                                        ?: ""
                                                ),
                                                EventParameter.StringParameter(
                                                    "item_type",
                                                    callback.stock.stockItemType
                                                )
                                            ),
                                            null,
                                            "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u7e26\u7a4d\u307f\uff1a\u5728\u5eab\uff09",
                                            "\u5546\u54c1\u8a73\u7d30"
                                        )
                                    )
                                    // The tapped SKU goes back under the "stock_item" extra, and
                                    // setResult runs before finish so the caller receives it.
                                    setResult(
                                        Activity.RESULT_OK,
                                        Intent().apply {
                                            putExtra("stock_item", stockKeepingUnit)
                                        }
                                    )
                                    finish()
                                }
                            }
                        }

                    }
                )
            }
            else -> throw IllegalStateException("context must implement SelectDeliveryMethodListener")
        }

    override fun getItemCount(): Int {
        return stockItems.size
    }

    /**
     * The item's own type chooses the holder built in onCreateViewHolder: 0 builds a header
     * holder, 1 builds a SKU holder, and any other value reaches the throwing branch.
     */
    override fun getItemViewType(position: Int): Int = stockItems[position].type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = stockItems[position]
        // A holder whose item is not the expected subtype is left unbound rather than failing.
        when (holder) {
            is GroupViewHolder -> {
                when (item) {
                    is ListItem.DisplayItem -> {
                        holder.binding.item = item
                    }
                }
            }
            is ItemViewHolder -> {
                when (item) {
                    is ListItem.SkuItem -> {
                        holder.binding.run {
                            titleView.text = item.stockKeepingUnit.name
                            subtitleView.text = item.stockKeepingUnit.viewedStockStatus
                            // selectedItemId is fixed at construction, so only rows whose SKU id
                            // equals it show as checked.
                            radioButton.isChecked = item.stockKeepingUnit.id == selectedItemId
                            // SKUs without stock are shown greyed out and cannot be selected
                            if (item.stockKeepingUnit.stockStatusType == "none") {
                                // Holders are recycled, so both branches set the colours, the
                                // click listener and the parent-state flag to keep a previous
                                // row's state from carrying over.
                                titleView.setTextColor(holder.context.getColor(2131099673))
                                subtitleView.setTextColor(holder.context.getColor(2131099673))
                                rootLayout.run {
                                    setOnClickListener(null)
                                    // Clearing foreground leaves no drawable over the disabled
                                    // row.
                                    foreground = null
                                }
                                // With duplicate-parent state off, the radio no longer mirrors the
                                // row's pressed state.
                                radioButton.isDuplicateParentStateEnabled = false
                            } else {
                                titleView.setTextColor(holder.context.getColor(2131099702))
                                subtitleView.setTextColor(holder.context.getColor(2131100730))
                                // Each rebind replaces the listener with one built from the
                                // current holder.
                                rootLayout.setOnClickListener(ItemClickListener(holder))
                                radioButton.isDuplicateParentStateEnabled = true
                            }
                        }
                    }
                }
            }
        }
    }
}
