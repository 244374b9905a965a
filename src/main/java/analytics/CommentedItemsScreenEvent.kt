/*
 * Builds a fixed commented-items GA4Screen whose two parameters come from the constructor.
 */
package analytics

import sell.SellStatus

/**
 * Any status other than NOT_SOLD gives the sold-out tab value, and a null packageName is sent as
 * "".
 */
class CommentedItemsScreenEvent(
    soldStatus: SellStatus,
    packageName: String?
) : GA4Screen(
    "commented_items",
    "マイページ_コメントした商品",
    "マイページ",
    listOf(
        EventParameter.StringParameter("timeline_tab_name",
            if (soldStatus == SellStatus.NOT_SOLD) "販売中"
            else "売り切れ"
        ),
        EventParameter.StringParameter("screen_path_from", packageName ?: "")
    )
)
