package analytics

import kotlin.collections.buildList

/**
 * Every parameter is always added, so the event keeps a fixed key set; absent values become empty
 * strings.
 */
internal class SearchResultClick(
    type: String,
    position: String,
    ga4Label: String,
    brand: String? = null,
    category: String? = null,
    size: String? = null,
    color: String? = null,
    itemCondition: String? = null,
    officialShop: String? = null,
    anonymousDelivery: Boolean? = null,
    returnCodeList: String? = null,
) : AnalyticsEvent(
        name = ga4Label,
        label = "click",
        params =
        buildList {
            addParameter("click_label", type)
            addParameter("click_position", position)
            addParameter("search_brand", brand.orEmpty())
            addParameter("search_category", category.orEmpty())
            addParameter("search_size", size.orEmpty())
            addParameter("search_color", color.orEmpty())
            addParameter("search_item_condition", itemCondition.orEmpty())
            /**
             * Sales status and shipping cost are always sent empty.
             */
            addParameter("search_sales_status", "")
            addParameter("search_official_shop", officialShop.orEmpty())
            /**
             * Both null and false map to empty string; only true yields "true".
             */
            addParameter(
                "search_anonymous_delivery",
                if (anonymousDelivery == true) "true" else "",
            )
            addParameter("search_include_shipping_cost", "")
            addParameter("search_return_code_list", returnCodeList.orEmpty())
        },
        contentGroup = "検索結果画面",
        screenTitle = "商品検索>検索結果",
    )
