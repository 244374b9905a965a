/*
 * Function object that forwards an index, a Timeline.Item and a liked flag to onEvent as a
 * BannerEvent.OnItemToggle.
 */
package app.feed6

import app.listing.Timeline

class ItemToggleAdapter(val onEvent: (BannerEvent) -> Unit) :
    (Int, Timeline.Item, Boolean) -> Unit {
  override fun invoke(index: Int, item: Timeline.Item, liked: Boolean) =
      onEvent(BannerEvent.OnItemToggle(index, item, liked))
}
