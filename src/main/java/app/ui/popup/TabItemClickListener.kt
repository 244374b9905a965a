package app.ui.popup

import ly.img.android.pesdk.ui.adapter.AdapterItem
import ly.img.android.pesdk.ui.adapter.AssetAdapter

/**
 * Switches the tab content holder to the page of the clicked adapter item.
 */
class TabItemClickListener(
    val tabContentHolder: TabContentHolder,
    val adapter: AssetAdapter
) : AssetAdapter.OnItemClickListener<AdapterItem> {
    /**
     * Maps the clicked item to its index in the adapter data and shows that page.
     */
    override fun onItemClick(item: AdapterItem) {
        tabContentHolder.page = adapter.items.indexOf(item)
    }
}
