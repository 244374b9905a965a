package app.ui.popup

import ly.img.android.pesdk.ui.adapter.a_2
import ly.img.android.pesdk.ui.adapter.h_2

/**
 * Switches the tab content holder to the page of the clicked adapter item.
 */
class TabItemClickListener(
    val tabContentHolder: TabContentHolder,
    val adapter: h_2
) : h_2.g_2 {
    /**
     * Maps the clicked item to its index in the adapter data and shows that page.
     */
    override fun onItemClick(item: a_2) {
        tabContentHolder.page = adapter.e.c(item)
    }
}
