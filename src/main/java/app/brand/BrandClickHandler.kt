/*
 * Handles a tap on a brand in the brand picker by logging an analytics event and then either
 * opening the brand's page or publishing the brand on the host's event channel. In outlet view
 * mode it opens brand.url through the host's uri handler and sends DividerItem, which
 * BrandSelectionCollector treats as finishing without a result. In every other mode it sends
 * BrandItem(brand) and picks the event name and parameters by pickup type.
 */
package app.brand

import analytics.AnalyticsEvent
import analytics.EventParameter
import analytics.PlainEvent
import android.net.Uri
import app.brand.BrandSearchHost.BrandsViewMode
import app.brand.BrandPickupGroup.BrandPickupType
import app.brand.BrandSelectItem.BrandItem
import app.brand.BrandSelectItem.DividerItem
import app.outlet3.toName
import jp.co.ixralia.fril.model.item.Brands

internal class BrandClickHandler(
    private val brandSearchViewModel: BrandSearchHost
) : ((BrandPickupType, Brands.Brand) -> Unit) {

  override fun invoke(pickupType: BrandPickupType, brand: Brands.Brand) {
    val channel = brandSearchViewModel.eventChannel
    val analytics = brandSearchViewModel.analytics

    // In outlet mode the brand page is opened directly; without a page type nothing happens.
    if (brandSearchViewModel.viewMode == BrandsViewMode.Outlet) {
      // When audience is null the block is skipped, but the return below still runs, so the tap
      // logs nothing and sends nothing.
      brandSearchViewModel.audience?.run {
        // toName is called on audience as the run receiver, and its result becomes click_value.
        val clickValue = toName()

        analytics.trackEvent(
            PlainEvent(
                "click_outlettab_brandlist",
                "click",
                listOf(
                    EventParameter.StringParameter("click_value", clickValue),
                    EventParameter.StringParameter("brand_id", brand.id.toString()),
                    EventParameter.StringParameter("brand_name", brand.name.orEmpty()),
                ),
                screenName =
                    "\u3055\u304c\u3059_\u30d6\u30e9\u30f3\u30c9\u9078\u629e\u753b\u9762_\u30a2\u30a6\u30c8\u30ec\u30c3\u30c8\u30fbSALE\u30bf\u30d6",
                contentGroup = "\u5546\u54c1\u691c\u7d22>\u691c\u7d22\u753b\u9762",
            )
        )
        brandSearchViewModel.uriHandler.openUri(Uri.parse(brand.url))
        // DividerItem, not BrandItem, is sent here because the page was already opened, so the
        // collector finishes without calling onResult.
        channel.trySend(DividerItem)
      }
      // Returning here keeps outlet clicks from also sending BrandItem and logging a regular
      // selection event.
      return
    }

    // trySend does not suspend; if the channel is full or closed the item is dropped and the
    // failed result is ignored.
    channel.trySend(BrandItem(brand))

    val event: AnalyticsEvent =
        when (pickupType) {
          BrandPickupType.Favorite ->
              PlainEvent(
                  "click_search_brand_favorite_select",
                  "click",
                  listOf(
                      EventParameter.StringParameter("brand_id", brand.id.toString()),
                      EventParameter.StringParameter("brand_name", brand.name.orEmpty()),
                  ),
                  screenName = "\u3055\u304c\u3059_\u30d6\u30e9\u30f3\u30c9\u9078\u629e\u753b\u9762",
                  contentGroup = "\u5546\u54c1\u691c\u7d22>\u691c\u7d22\u753b\u9762",
              )
          // Unlike the other two events, this one adds seller_user_id, which is an empty string
          // when there is no current user id, and it sets no screenName.
          BrandPickupType.Suggested ->
              PlainEvent(
                  "click_exhibit_brand_suggestion",
                  "click",
                  listOf(
                      EventParameter.StringParameter(
                          "seller_user_id",
                          brandSearchViewModel.userRegistry.currentUserId()?.toString() ?: "",
                      ),
                      EventParameter.StringParameter("brand_id", brand.id.toString()),
                      EventParameter.StringParameter("brand_name", brand.name.orEmpty()),
                  ),
                  contentGroup = "\u51fa\u54c1",
              )
          else ->
              PlainEvent(
                  "click_search_brand_select",
                  "click",
                  listOf(
                      EventParameter.StringParameter("brand_id", brand.id.toString()),
                      EventParameter.StringParameter("brand_name", brand.name.orEmpty()),
                  ),
                  screenName = "\u3055\u304c\u3059_\u30d6\u30e9\u30f3\u30c9\u9078\u629e\u753b\u9762",
                  contentGroup = "\u5546\u54c1\u691c\u7d22>\u691c\u7d22\u753b\u9762",
              )
        }
    // The event is logged after the brand was offered to the channel, whether or not that send
    // succeeded.
    analytics.trackEvent(event)
  }
}
