/*
 * Builds GA4 screen parameters for the view model's current item and sends a screen view and then
 * an e-commerce event through its ga4Tracker. The category, condition and shipping names are
 * computed once from ga4ParamsGenerator and shared by both branches. LoadStateHelper.itemType of
 * the view model's stock picks the branch: type 3 sends an ExtendedItemFive screen with
 * CurrencyEvent, and any other type sends an ExtendedItemEvent screen with a view_item
 * ItemViewEvent. In both branches the screen's parameters are also copied into a Bundle that is
 * stored as pageScreenParameters2. Nothing is sent when there is no item or its sizeId is 0.
 */
package app.itemdetail.action

import analytics.EventParameter.ListParameter
import analytics.EventParameter.ParameterBuilder
import analytics.EventParameter.PriceParameter
import analytics.EventParameter.QuantityParameter
import analytics.ExtendedItemEvent
import analytics.ExtendedItemFive
import analytics.Ga4ECommerceEvent
import analytics.Ga4Screen
import android.os.Bundle
import detail.ItemDetail
import helper.LoadStateHelper
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailViewModel
import payload.ItemDetailPayload
import java.util.concurrent.TimeUnit

/**
 * Reads item, stock and helpers from the view model and writes pageScreenParameters2 back to it;
 * returnInfo may be null, and then return_amount and return_rate go out as empty strings.
 */
class ItemDetailStockUpdate(
    private val viewModel: ItemDetailViewModel,
    private val returnInfo: ItemDetailPayload?
) {

    /**
     * Nothing is cached between calls, so each call resends the screen and the event, recomputes
     * the elapsed hours from the clock and replaces pageScreenParameters2.
     */
    suspend operator fun invoke() {
        val ga4ParamsGenerator = viewModel.ga4ParamsGenerator
        val item = viewModel.item ?: return
        // A zero sizeId skips all tracking even when the item exists, before any helper lookup
        // runs.
        if (item.sizeId == 0) return

        // The three category names come from sizeId, brandId and sellerId in that order and feed
        // first/second/third_category here and item_category, item_category2 and item_category3 in
        // the view_item event.
        val firstCategory: String = ga4ParamsGenerator.categoryName(item.sizeId)
        val secondCategory: String = ga4ParamsGenerator.categoryName(item.brandId)
        val thirdCategory: String = ga4ParamsGenerator.categoryName(item.sellerId)
        // These four names are looked up even when the stock branch later sends nothing, because
        // they are computed before the branch is chosen.
        val itemCondition: String = ga4ParamsGenerator.itemConditionName(item.deliveryType)
        val shippingCostPayer: String = ga4ParamsGenerator.shippingCostPayerName(item.shippingPayer)
        val shippingDateEstimate: String = ga4ParamsGenerator.shippingDateEstimateName(item.itemStatus)
        val shippingFrom: String = ga4ParamsGenerator.shippingFromName(item.shippingMethod)

        // stock may be null; it picks the branch through itemType and supplies the stock keeping
        // unit id.
        val seller: ItemDetail.ItemSeller? = viewModel.stock

        // Safe-call reads: with no payload both stay null and the matching parameters become
        // empty.
        val returnAmount = returnInfo?.returnAmount
        val returnRate = returnInfo?.returnRate

        // Item type 3 is the stock item detail screen
        if (LoadStateHelper.itemType(seller) == 3) {
            // Nullable because they are only set when seller is non-null; otherwise this branch
            // sends neither the screen nor the event and leaves pageScreenParameters2 as it was.
            var screen: Ga4Screen? = null
            var filter: Ga4ECommerceEvent? = null

            if (seller != null) {
                // brand_id turns a statusCode of 0 into an empty string (0 gives "", 12 gives
                // "12"). elapsed_time_from_exhibit is whole hours since publishDate, truncated by
                // toHours, so 90 minutes gives "1", and a missing publishDate gives "".
                // return_amount and return_rate treat 0 like null, so 0 gives "" and 500 gives
                // "500". item_type here is always "3".
                val params = listOf(
                    ParameterBuilder.createParameter("item_id", item.itemId.toString()),
                    ParameterBuilder.createParameter("item_name", item.name.orEmpty()),
                    ParameterBuilder.createParameter(
                        "seller_user_id",
                        item.likeCount.toString()
                    ),
                    ParameterBuilder.createParameter("category_id", item.sellerId.toString()),
                    ParameterBuilder.createParameter(
                        "first_category",
                        firstCategory
                    ),
                    ParameterBuilder.createParameter(
                        "second_category",
                        secondCategory
                    ),
                    ParameterBuilder.createParameter(
                        "third_category",
                        thirdCategory
                    ),
                    ParameterBuilder.createParameter(
                        "brand_id",
                        if (item.statusCode != 0) item.statusCode.toString() else ""
                    ),
                    ParameterBuilder.createParameter(
                        "brand_name",
                        item.thumbnailUrl.orEmpty()
                    ),
                    ParameterBuilder.createParameter("price", item.priceValue.toString()),
                    ParameterBuilder.createParameter(
                        "elapsed_time_from_exhibit",
                        item.publishDate?.let { TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - it.time).toString() }.orEmpty()
                    ),
                    ParameterBuilder.createParameter(
                        "item_condition",
                        itemCondition
                    ),
                    ParameterBuilder.createParameter(
                        "shipping_cost_payer",
                        shippingCostPayer
                    ),
                    ParameterBuilder.createParameter(
                        "shipping_method",
                        item.priceCaption.orEmpty()
                    ),
                    ParameterBuilder.createParameter(
                        "shipping_date_estimate",
                        shippingDateEstimate
                    ),
                    ParameterBuilder.createParameter("shipping_from", shippingFrom),
                    ParameterBuilder.createParameter(
                        "stock_keeping_unit_item_id",
                        seller.stockKeepingUnitId?.toString().orEmpty()
                    ),
                    ParameterBuilder.createParameter(
                        "item_type",
                        LoadStateHelper.itemType(seller).toString()
                    ),
                    ParameterBuilder.createParameter(
                        "return_amount",
                        if (returnAmount != null && returnAmount != 0) returnAmount.toString() else ""
                    ),
                    ParameterBuilder.createParameter(
                        "return_rate",
                        if (returnRate != null && returnRate != 0) returnRate.toString() else ""
                    ),
                    ParameterBuilder.createParameter(
                        "discount_amount",
                        item.discountAmount?.toString().orEmpty()
                    ),
                    ParameterBuilder.createParameter(
                        "discount_rate",
                        item.discountRate?.toString().orEmpty()
                    ),
                    ParameterBuilder.createParameter(
                        "maker_suggested_price",
                        item.makerSuggestedPrice?.toString().orEmpty()
                    )
                )
                // The screen is keyed item_detail_stock; its screen name string is the same
                // literal that StockSelectFooterClickAction passes as screenName for its tap
                // event.
                screen = ExtendedItemFive(
                    "item_detail_stock",
                    "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u7e26\u7a4d\u307f\uff1a\u5728\u5eab\uff09",
                    "\u5546\u54c1\u8a73\u7d30",
                    params
                )
                // Unlike view_item in the other branch, this event carries no item parameters.
                filter = Ga4ECommerceEvent.CurrencyEvent
            }

            // The screen view is sent before the Bundle copy is made, so the tracker sees the
            // screen even if nothing reads the Bundle afterwards.
            if (screen != null) {
                viewModel.ga4Tracker.showScreen(screen)
                // The Bundle is sized to the parameter count, and each parameter writes itself
                // into it through addToBundle, in list order.
                Bundle(screen.parameters.size).also {
                    screen.parameters.forEach { param -> param.addToBundle(it) }
                    // Overwrites the previous value each time this point is reached; the view
                    // model keeps only the latest screen's parameters.
                    viewModel.pageScreenParameters2 = it
                }
            }

            // Sent only after the screen view, keeping the same order as the other branch.
            if (filter != null) {
                viewModel.ga4Tracker.trackECommerceEvent(filter)
            }
        } else {
            // Used for every item type other than 3, including a null stock. The SKU id then
            // becomes empty and item_type falls back to "1"; otherwise item_type is
            // itemType(seller). This list adds authenticity_item_status after discount_rate and
            // has no maker_suggested_price. The brand_id, elapsed-time and return rules match the
            // stock branch.
            val params = listOf(
                ParameterBuilder.createParameter("item_id", item.itemId.toString()),
                ParameterBuilder.createParameter("item_name", item.name.orEmpty()),
                ParameterBuilder.createParameter(
                    "seller_user_id",
                    item.likeCount.toString()
                ),
                ParameterBuilder.createParameter("category_id", item.sellerId.toString()),
                ParameterBuilder.createParameter("first_category", firstCategory),
                ParameterBuilder.createParameter("second_category", secondCategory),
                ParameterBuilder.createParameter("third_category", thirdCategory),
                ParameterBuilder.createParameter(
                    "brand_id",
                    if (item.statusCode != 0) item.statusCode.toString() else ""
                ),
                ParameterBuilder.createParameter(
                    "brand_name",
                    item.thumbnailUrl.orEmpty()
                ),
                ParameterBuilder.createParameter("price", item.priceValue.toString()),
                ParameterBuilder.createParameter(
                    "elapsed_time_from_exhibit",
                    item.publishDate?.let { TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - it.time).toString() }.orEmpty()
                ),
                ParameterBuilder.createParameter("item_condition", itemCondition),
                ParameterBuilder.createParameter(
                    "shipping_cost_payer",
                    shippingCostPayer
                ),
                ParameterBuilder.createParameter(
                    "shipping_method",
                    item.priceCaption.orEmpty()
                ),
                ParameterBuilder.createParameter(
                    "shipping_date_estimate",
                    shippingDateEstimate
                ),
                ParameterBuilder.createParameter("shipping_from", shippingFrom),
                ParameterBuilder.createParameter(
                    "stock_keeping_unit_item_id",
                    seller?.stockKeepingUnitId?.toString().orEmpty()
                ),
                ParameterBuilder.createParameter(
                    "item_type",
                    if (seller == null) "1" else LoadStateHelper.itemType(seller).toString()
                ),
                ParameterBuilder.createParameter(
                    "return_amount",
                    if (returnAmount != null && returnAmount != 0) returnAmount.toString() else ""
                ),
                ParameterBuilder.createParameter(
                    "return_rate",
                    if (returnRate != null && returnRate != 0) returnRate.toString() else ""
                ),
                ParameterBuilder.createParameter(
                    "discount_amount",
                    item.discountAmount?.toString().orEmpty()
                ),
                ParameterBuilder.createParameter(
                    "discount_rate",
                    item.discountRate?.toString().orEmpty()
                ),
                ParameterBuilder.createParameter(
                    "authenticity_item_status", run {
                        // Checked in order, so preValid == true wins over supportType: preValid
                        // true with supportType INVALID gives pre_valid. Null badges, or a
                        // supportType that matches none of the three, give an empty string.
                        val safetyBadges = item.safetyBadges
                        val supportType = safetyBadges?.supportType
                        if (safetyBadges?.preValid == true) "pre_valid"
                        else if (supportType == ItemDetail.SafetyBadges.SupportType.SUPPORT) "post_valid"
                        else if (supportType == ItemDetail.SafetyBadges.SupportType.UNSUPPORTED) "not_covered"
                        else if (supportType == ItemDetail.SafetyBadges.SupportType.INVALID) "invalid_seller"
                        else ""
                    }
                )
            )

            // Unlike the stock branch, this screen is always built and sent once the item passes
            // the early checks.
            val screen = ExtendedItemEvent(
                "item_detail",
                "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                "\u5546\u54c1\u8a73\u7d30",
                params
            )

            // view_item carries currency JPY and a one-item list: id, name, price converted to
            // Double, item_brand (the same value as brand_name above), the three category names
            // and a no-argument QuantityParameter.
            val filter = Ga4ECommerceEvent.ItemViewEvent(
                "view_item", listOf(
                    ParameterBuilder.createParameter("currency", "JPY"),
                    ListParameter(
                        listOf(
                            listOf(
                                ParameterBuilder.createParameter(
                                    "item_id",
                                    item.itemId.toString()
                                ),
                                ParameterBuilder.createParameter(
                                    "item_name",
                                    item.name.orEmpty()
                                ),
                                PriceParameter(item.priceValue.toDouble()),
                                ParameterBuilder.createParameter(
                                    "item_brand",
                                    item.thumbnailUrl.orEmpty()
                                ),
                                ParameterBuilder.createParameter(
                                    "item_category",
                                    firstCategory
                                ),
                                ParameterBuilder.createParameter(
                                    "item_category2",
                                    secondCategory
                                ),
                                ParameterBuilder.createParameter(
                                    "item_category3",
                                    thirdCategory
                                ),
                                QuantityParameter()
                            )
                        )
                    )
                ),

                )

            // Screen view first, then the Bundle copy, then the e-commerce event, matching the
            // stock branch.
            viewModel.ga4Tracker.showScreen(screen)
            // Rebuilt from screen.parameters, so pageScreenParameters2 holds exactly the params
            // list above, including authenticity_item_status.
            Bundle(screen.parameters.size).also {
                screen.parameters.forEach { param -> param.addToBundle(it) }
                viewModel.pageScreenParameters2 = it
            }

            viewModel.ga4Tracker.trackECommerceEvent(filter)

        }
    }
}
