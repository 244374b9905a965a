/*
 * Builds the liked-items GA4Screen from a sell status and an optional origin, with the name, title
 * and content group fixed.
 */
package analytics

import sell.SellStatus

/**
 * Any status other than SellStatus.NOT_SOLD maps to 売り切れ, and a null screenPathFrom is sent as an
 * empty string.
 */
internal class LikedItemsScreen(
    soldStatus: SellStatus,
    screenPathFrom: String?,
) : GA4Screen(
        "liked_items",
        "マイページ_いいねした商品",
        "マイページ",
        listOf(
            EventParameter.StringParameter(
                "timeline_tab_name",
                if (soldStatus == SellStatus.NOT_SOLD) "販売中" else "売り切れ",
            ),
            EventParameter.StringParameter(
                "screen_path_from",
                screenPathFrom.orEmpty(),
            ),
        ),
    )
