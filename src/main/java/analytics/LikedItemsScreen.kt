package analytics

import sell.SellStatus

/**
 * Any status other than NOT_SOLD is labelled sold out; a null origin path is sent as empty.
 */
internal class LikedItemsScreen(
    soldStatus: SellStatus,
    screenPathFrom: String?,
) : Ga4Screen(
        screenName = "liked_items",
        title = "マイページ_いいねした商品",
        contentGroup = "マイページ",
        params =
        listOf(
            EventParam.Param(
                "timeline_tab_name",
                if (soldStatus == SellStatus.NOT_SOLD) "販売中" else "売り切れ",
            ),
            EventParam.Param(
                "screen_path_from",
                screenPathFrom.orEmpty(),
            ),
        ),
    )
