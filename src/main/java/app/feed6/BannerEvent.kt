/*
 * Closed set of events handed to an onEvent callback, so a `when` over it can be exhaustive; item
 * events pair the list index with the item, and payload-free events are singleton objects.
 */
package app.feed6

import app.listing.Banner
import app.listing.Timeline
import mylist.model.MyListItem

// Event system for banner
sealed interface BannerEvent {
  class OnBannerClick(val banner: Banner) : BannerEvent

  class OnItemClick(val index: Int, val item: MyListItem) : BannerEvent

  class OnItemSelected(val index: Int, val item: Timeline.Item) : BannerEvent

  class OnItemFocus(val index: Int, val item: Timeline.Item) : BannerEvent

  class OnItemToggle(val index: Int, val item: Timeline.Item, val liked: Boolean) : BannerEvent
  object OnRefresh : BannerEvent

  object OnDismiss : BannerEvent

  object OnBack : BannerEvent

  class OnBannerPageChanged(val index: Int, val banner: Banner) : BannerEvent
}
