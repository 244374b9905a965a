/*
 * Value holder grouping a HorizontalListView, a BaseItem and selected and visible flags.
 */
package app.ui.popup

import ly.img.android.pesdk.ui.widgets.HorizontalListView
import ui.items.BaseItem

class TabSelection(
    val list: HorizontalListView,
    val item: BaseItem,
    val selected: Boolean,
    val visible: Boolean
)
