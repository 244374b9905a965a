/*
 * Adapts an (index, MyListItem) click callback into a BannerEvent.OnItemClick sent to onEvent.
 */
package app.feed6

import mylist.model.MyListItem

class ItemEventAdapter(val onEvent: (BannerEvent) -> Unit) : (Int, MyListItem) -> Unit {
  override fun invoke(index: Int, item: MyListItem) {
    onEvent(BannerEvent.OnItemClick(index, item))
  }
}
