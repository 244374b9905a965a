/*
 * Enumerates the help and guide links on the listing screen, each pairing a title string resource
 * with the ListingAction sent on click. A UI can iterate values() to render them in declared
 * order.
 */
package app.sell.listing

import androidx.annotation.StringRes
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.listing.ListingAction

enum class HelpGuideItem(
    @StringRes val titleResId: Int,
    val clickActions: ListingAction
) {
    FaqSalesCommission(
        R.string.screen_booth_creation_sell_sales_commission,
        ListingAction.FaqSalesCommissionClick
    ),
    FaqTradingFlow(
        R.string.screen_booth_creation_sell_trading_flow,
        ListingAction.FaqTradingFlowClick
    ),
    GuideManners(
        R.string.screen_booth_creation_sell_manners,
        ListingAction.GuideMannersClick
    ),
    GuideSuperKangen(
        R.string.screen_booth_creation_sell_super_kangen,
        ListingAction.GuideSuperKangenClick
    )
}
