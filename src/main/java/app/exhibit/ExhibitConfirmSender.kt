/*
 * Builds the Google Analytics 4 parameters for the listing confirmation screen and reports them as
 * one screen view. The inputs are the view model's item state, the selling fee fetched for the
 * item's price, and the current user id. Every value is read when send runs. send is a suspend
 * function, so it has to be called from a coroutine.
 */
package app.exhibit

import analytics.EventParameter.Companion.createParameter
import analytics.Ga4Screen
import itemdetail.AuthenticityStage
import itemdetail.toLabel

/**
 * 出品確認画面の計測
 */
class ExhibitConfirmSender(private val viewModel: ListingConfirmationViewModel) {

    /**
     * The parameter list is rebuilt on every call, so calling it twice reports the screen twice
     * with whatever state is current at each call.
     */
    suspend fun send() {
        val item = viewModel.state.item
        val isRequirePurchaseRequest = item.requestRequired
        val params = viewModel.ga4ParamsGenerator
        val requirePurchaseRequest = params.purchaseRequestName(isRequirePurchaseRequest)
        // first_category comes from rootCategoryName on the leaf id, while third_category reuses the same
        // id through categoryName.
        val categoryId = params.rootCategoryName(item.categoryId)
        val parentCategoryId = params.categoryName(item.parentCategoryId)
        val childCategoryId = params.categoryName(item.categoryId)
        val itemDetailInfo = params.categoryFeaturesJson(item.featureValues, viewModel.state::getCategoryFeatureName)
        val itemCondition = params.itemConditionName(item.condition)
        val shippingCostPayer = params.shippingCostPayerName(item.shippingFee)
        val shippingDateEstimate = params.shippingDateEstimateName(item.shippingTime)
        val shippingFrom = params.shippingFromName(item.shippingArea)
        // The fee lookup is keyed by both price and item id, so the commission reflects the price
        // as entered at confirmation time.
        val feeResponse = params.fetchSellingFee(item.price, item.itemId)
        val fee = feeResponse.sellingFee
        val cashbackFee = feeResponse.cashbackFee
        // Both fees are taken off the price, but only the selling fee is sent as commission. For
        // example, price 1000, selling fee 100 and cashback fee 20 give a received amount of 880.
        val receivedAmount = item.price - fee - cashbackFee
        val eventDispatcher = viewModel.ga4Tracker

        val shippingMethod = viewModel.state.shippingMethodName
        val userId = viewModel.userRegistry.getUserId()
        val screenPathFrom = viewModel.screenPathFrom.toLabel()

        // Missing values are sent as empty strings rather than dropped: a brand id of 0, a null
        // user id and a null listing method all become "". The same user id fills both
        // seller_user_id and user_id. The authenticity parameter is always the last fixed entry.
        val eventParameters = mutableListOf(
            createParameter("size", item.sizeName),
            createParameter("purchase_request", requirePurchaseRequest),
            createParameter("category_id", item.categoryId.toString()),
            createParameter("first_category", categoryId),
            createParameter("second_category", parentCategoryId),
            createParameter("third_category", childCategoryId),
            createParameter("brand_id", if (item.brandId != 0) item.brandId.toString() else ""),
            createParameter("brand_name", item.brandName),
            createParameter("item_detail_info", itemDetailInfo),
            createParameter("item_condition", itemCondition),
            createParameter("shipping_cost_payer", shippingCostPayer),
            createParameter("shipping_method", shippingMethod),
            createParameter("shipping_date_estimate", shippingDateEstimate),
            createParameter("shipping_from", shippingFrom),
            createParameter("item_name", item.title),
            createParameter("price", item.price.toString()),
            createParameter("commission", fee.toString()),
            createParameter("received_amount", receivedAmount.toString()),
            createParameter("seller_user_id", userId?.toString() ?: ""),
            createParameter("user_id", userId?.toString() ?: ""),
            createParameter("screen_path_from", screenPathFrom),
            createParameter("exhibit_method", viewModel.listingMethod?.toLabel() ?: ""),
            AuthenticityStage.toEventParameter(viewModel.authenticityStage)
        )

        // When the brand was not auto-filled, screen_gp1 is left out entirely rather than sent
        // empty.
        if (viewModel.isBrandFillIn) {
            eventParameters.add(createParameter("screen_gp1", "brand_name_autofillin"))
        }

        // The page name, title and screen class are fixed strings, so every call reports the same
        // screen and only the parameters vary.
        eventDispatcher.showScreen(
            Ga4Screen.DetailScreen(
                pageName = "exhibit_confirm",
                pageTitle = "出品内容確認",
                screenClass1 = "出品",
                eventParameters,
            )
        )
    }
}
