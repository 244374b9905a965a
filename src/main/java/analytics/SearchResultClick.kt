/*
 * Builds a search-result click event whose event name is the caller's GA4 label, with twelve
 * parameters added in a fixed order.
 */
package analytics

import kotlin.collections.buildList

/**
 * contentGroup and screenTitle are fixed below, so every instance reports the same search-results
 * screen, always with the label click.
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
        ga4Label,
        "click",
        buildList {
            /**
             * Every key is always added: a missing filter is sent as an empty string rather than
             * dropped, so the list always holds twelve entries.
             */
            add(EventParameter.ParameterBuilder.createParameter("click_label", type))
            add(EventParameter.ParameterBuilder.createParameter("click_position", position))
            add(EventParameter.ParameterBuilder.createParameter("search_brand", brand.orEmpty()))
            add(EventParameter.ParameterBuilder.createParameter("search_category", category.orEmpty()))
            add(EventParameter.ParameterBuilder.createParameter("search_size", size.orEmpty()))
            add(EventParameter.ParameterBuilder.createParameter("search_color", color.orEmpty()))
            add(EventParameter.ParameterBuilder.createParameter("search_item_condition", itemCondition.orEmpty()))
            /**
             * Sales status has no constructor argument and is always sent empty.
             */
            add(EventParameter.ParameterBuilder.createParameter("search_sales_status", ""))
            add(EventParameter.ParameterBuilder.createParameter("search_official_shop", officialShop.orEmpty()))
            /**
             * Only anonymousDelivery == true gives "true"; false and null both give an empty
             * string.
             */
            add(
                EventParameter.ParameterBuilder.createParameter(
                    "search_anonymous_delivery",
                    if (anonymousDelivery == true) "true" else "",
                )
            )
            /**
             * Shipping-cost inclusion likewise has no argument and is always sent as an empty
             * value.
             */
            add(EventParameter.ParameterBuilder.createParameter("search_include_shipping_cost", ""))
            add(EventParameter.ParameterBuilder.createParameter("search_return_code_list", returnCodeList.orEmpty()))
        },
        contentGroup = "商品検索>検索結果",
        screenTitle = "検索結果画面",
    )
