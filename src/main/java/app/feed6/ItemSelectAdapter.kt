/*
 * Function object that turns an (index, Timeline.Item) selection into a BannerEvent.OnItemSelected
 * for onEvent.
 */
package app.feed6

import app.listing.Timeline

class ItemSelectAdapter(val onEvent: (BannerEvent) -> Unit) : (Int, Timeline.Item) -> Unit {
  override fun invoke(index: Int, item: Timeline.Item) =
      onEvent(BannerEvent.OnItemSelected(index, item))
}
