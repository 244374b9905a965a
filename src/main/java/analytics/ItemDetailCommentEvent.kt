/*
 * Fixed click event for opening all comments on the item detail screen.
 */
package analytics

import android.os.Bundle

class ItemDetailCommentEvent(
    commonEventParams: Bundle?,
) : AnalyticsEvent(
    label = "click_item_detail_all_comment",
    name = "click",
    emptyList(),
    commonEventParams,
    screenTitle = "商品詳細画面（通常・ディスプレイ）",
    contentGroup = "商品詳細",
)
