/*
 * Turns the current search conditions into a GA4Screen with a fixed name, title and content group
 * and a list of nineteen parameters. Every value is sent as text, and a null input becomes an
 * empty string, so each key is present on every screen view. Booleans, numbers and the layout flag
 * are converted to strings before being passed to createParameter, so the list order matches the
 * order of the constructor arguments.
 */
package analytics

import app.search.SearchType

/**
 * For example, priceFrom 500 gives "500" and null gives "". For anonymousDelivery and
 * includeShippingCost, takeIf keeps only true, so true gives "true" while false and null both give
 * "". autocompleteType contributes its type, or "" when null. searchOrder is passed as is because
 * it cannot be null. verticalLayout picks one of two display_pattern values, and
 * verticalItemsRatio 30 becomes "30".
 */
class SearchResultScreen(
    searchType: String?,
    autocompleteType: SearchType?,
    keyword: String?,
    excludeKeyword: String?,
    brand: String?,
    category: String?,
    size: String?,
    color: String?,
    priceFrom: Int?,
    priceTo: Int?,
    itemCondition: String?,
    salesStatus: String?,
    officialShop: String?,
    anonymousDelivery: Boolean?,
    includeShippingCost: Boolean?,
    returnCodeList: String?,
    searchOrder: String,
    verticalLayout: Boolean,
    verticalItemsRatio: Int
) : GA4Screen(
    name = "search_result",
    title = "検索結果画面",
    contentGroup = "商品検索>検索結果",
    parameters = listOf(
        EventParameter.ParameterBuilder.createParameter("search_type", searchType.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_autocomplete_type", autocompleteType?.type.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_keyword", keyword.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_exclude_keyword", excludeKeyword.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_brand", brand.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_category", category.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_size", size.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_color", color.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_price_from", priceFrom?.toString().orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_price_to", priceTo?.toString().orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_item_condition", itemCondition.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_sales_status", salesStatus.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_official_shop", officialShop.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_anonymous_delivery", anonymousDelivery?.takeIf { it }?.toString().orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_include_shipping_cost", includeShippingCost?.takeIf { it }?.toString().orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_return_code_list", returnCodeList.orEmpty()),
        EventParameter.ParameterBuilder.createParameter("search_order", searchOrder),
        EventParameter.ParameterBuilder.createParameter(
            "display_pattern",
            if (verticalLayout) {
                "search_result_category_vertical_layout_on"
            } else {
                "search_result_category_vertical_layout_off"
            }
        ),
        EventParameter.ParameterBuilder.createParameter("category_vertical_items_ratio", "$verticalItemsRatio")
    )
)
