/*
 * Sends the analytics event for finishing the listing confirmation. invoke reads the current item
 * state from the view model and converts its codes to display names through ga4ParamsGenerator. It
 * looks up selling fees to derive the commission and the received amount. It then packs
 * everything, with the user id, the source screen label and the authenticity stage, into one
 * SimpleEvent for ga4Tracker.
 */
package app.exhibit

import analytics.EventParam
import analytics.SimpleEvent
import app.itemdetail.AuthenticityType2
import app.itemdetail.ScreenLabels

/**
 * 出品確認完了のクリックイベントを送信する。
 *
 * カテゴリ名・配送情報などの表示名パラメータと数値パラメータ（価格/手数料/受取額）
 * を合わせて [SimpleEvent] を生成し Ga4Tracker に送信する。
 */
internal class ConfirmFinishEventLambda(
    private val viewModel: ListingConfirmationViewModel,
) {
    @Suppress("LongMethod")
    suspend operator fun invoke() {
        // The item state is read once here and reused for every parameter below; the delivery
        // method name is read separately from the full state.
        val state = viewModel.getState().item()
        val ga4Purchase = viewModel.ga4ParamsGenerator.purchaseRequestName(state.isPurchaseRequest)
        val ga4Cat1 = viewModel.ga4ParamsGenerator.rootCategoryName(state.categoryId)
        val ga4Cat2 = viewModel.ga4ParamsGenerator.categoryName(state.parentCategoryId)
        val ga4Cat3 = viewModel.ga4ParamsGenerator.categoryName(state.categoryId)
        val ga4Condition = viewModel.ga4ParamsGenerator.itemConditionName(state.itemCondition)
        val ga4Payer = viewModel.ga4ParamsGenerator.shippingCostPayerName(state.shippingPayer)
        val ga4ShipDate = viewModel.ga4ParamsGenerator.shippingDateEstimateName(state.shippingDateEstimate)
        val ga4ShipRegion = viewModel.ga4ParamsGenerator.shippingFromName(state.shippingFromArea)
        // The fee lookup depends on both price and feeType. Its sellingFee becomes commission, its
        // note becomes commission_rate (empty when null), and cashbackFee only lowers the received
        // amount.
        val fees = viewModel.ga4ParamsGenerator.fetchSellingFee(state.price, state.feeType)
        val commission = fees.sellingFee
        // The received amount subtracts both fees from the price: for example, price 1000,
        // sellingFee 100 and cashbackFee 20 give 880.
        val received = state.price - commission - fees.cashbackFee
        val shippingMethod = viewModel.getState().deliveryMethodName()
        // A null user id is sent as an empty string for both seller_user_id and user_id.
        val userId = viewModel.userRegistry.userId()
        val screenPath =
            ScreenLabels.toLabel(viewModel.screenPathFrom)
        val authStatus = viewModel.authenticityStage

        run {
            // Every value is passed as a string. A brandId of 0 is sent as an empty brand_id
            // rather than "0", and AuthenticityType2 builds the authenticity parameter on its own.
            val params = listOf(
                EventParam.EventParams.createParameter("size", state.size),
                EventParam.EventParams.createParameter("purchase_request", ga4Purchase),
                EventParam.EventParams.createParameter("category_id", state.categoryId.toString()),
                EventParam.EventParams.createParameter("first_category", ga4Cat1),
                EventParam.EventParams.createParameter("second_category", ga4Cat2),
                EventParam.EventParams.createParameter("third_category", ga4Cat3),
                EventParam.EventParams.createParameter(
                    "brand_id",
                    if (state.brandId != 0) state.brandId.toString() else "",
                ),
                EventParam.EventParams.createParameter("brand_name", state.brandName),
                EventParam.EventParams.createParameter("item_condition", ga4Condition),
                EventParam.EventParams.createParameter("shipping_cost_payer", ga4Payer),
                EventParam.EventParams.createParameter("shipping_method", shippingMethod),
                EventParam.EventParams.createParameter("shipping_date_estimate", ga4ShipDate),
                EventParam.EventParams.createParameter("shipping_from", ga4ShipRegion),
                EventParam.EventParams.createParameter("item_name", state.name),
                EventParam.EventParams.createParameter("price", state.price.toString()),
                EventParam.EventParams.createParameter("commission", commission.toString()),
                EventParam.EventParams.createParameter("commission_rate", fees.note ?: ""),
                EventParam.EventParams.createParameter("received_amount", received.toString()),
                EventParam.EventParams.createParameter("seller_user_id", userId?.toString() ?: ""),
                EventParam.EventParams.createParameter("user_id", userId?.toString() ?: ""),
                EventParam.EventParams.createParameter("screen_path_from", screenPath),
                AuthenticityType2.toEventParam(authStatus),
            )
            // The event goes out with the name click_exhibit_confirm_finish and the category click
            // in a single trackEvent call.
            viewModel.ga4Tracker.trackEvent(
                SimpleEvent("click_exhibit_confirm_finish", "click", params),
            )
        }
    }
}
