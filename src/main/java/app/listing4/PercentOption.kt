/*
 * Defines the fixed set of percent filter choices, each pairing an optional fraction with string
 * resources for the option name, the query text and the detail-search text. The fraction is a
 * plain Float, so 0.20f stands for twenty percent, and NO_FILTER carries null to mean no
 * restriction. A stored fraction turns back into a choice through fromValue, which scans the
 * entries in declaration order.
 */
package app.listing4

import jp.co.ixralia.fril.R
import androidx.annotation.StringRes

enum class PercentOption(
    val value: Float?,
    @StringRes val nameResId: Int,
    @StringRes val queryTextResId: Int,
    @StringRes val detailSearchTextResId: Int
) {

    /**
     * NO_FILTER uses one resource for all three texts, and its null value means fromValue can
     * never return it, since a Float argument never equals null.
     */
    NO_FILTER(
        value = null,
        nameResId = R.string.search_filter_percent_no_filter,
        queryTextResId = R.string.search_filter_percent_no_filter,
        detailSearchTextResId = R.string.search_filter_percent_no_filter
    ),
    /**
     * ANY_PERCENT uses the same resource for query and detail text, while the fixed percentages
     * below reuse their name resource for the detail text.
     */
    ANY_PERCENT(
        value = 0.01f,
        nameResId = R.string.search_filter_percent_any_percent,
        queryTextResId = R.string.search_detail_query_percent_3,
        detailSearchTextResId = R.string.search_detail_query_percent_3
    ),
    TWENTY_PERCENT(
        value = 0.20f,
        nameResId = R.string.search_filter_percent_twenty_percent,
        queryTextResId = R.string.search_detail_query_percent_8,
        detailSearchTextResId = R.string.search_filter_percent_twenty_percent
    ),
    FIFTEEN_PERCENT(
        value = 0.15f,
        nameResId = R.string.search_filter_percent_fifteen_percent,
        queryTextResId = R.string.search_detail_query_percent_4,
        detailSearchTextResId = R.string.search_filter_percent_fifteen_percent
    ),
    TEN_PERCENT(
        value = 0.10f,
        nameResId = R.string.search_filter_percent_ten_percent,
        queryTextResId = R.string.search_detail_query_percent_7,
        detailSearchTextResId = R.string.search_filter_percent_ten_percent
    ),
    SEVEN_PERCENT(
        value = 0.07f,
        nameResId = R.string.search_filter_percent_seven_percent,
        queryTextResId = R.string.search_detail_query_percent_6,
        detailSearchTextResId = R.string.search_filter_percent_seven_percent
    ),
    FIVE_PERCENT(
        value = 0.05f,
        nameResId = R.string.search_filter_percent_five_percent,
        queryTextResId = R.string.search_detail_query_percent_5,
        detailSearchTextResId = R.string.search_filter_percent_five_percent
    ),
    THREE_PERCENT(
        value = 0.03f,
        nameResId = R.string.search_filter_percent_three_percent,
        queryTextResId = R.string.search_detail_query_percent_9,
        detailSearchTextResId = R.string.search_filter_percent_three_percent
    );

    companion object {
        /**
         * Matches by exact Float equality, so 0.20f finds TWENTY_PERCENT, but a value reached by
         * arithmetic may differ slightly and give null.
         */
        fun fromValue(value: Float): PercentOption? =
            entries.firstOrNull { it.value == value }
    }
}
