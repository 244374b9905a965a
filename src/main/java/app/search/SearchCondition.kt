/*
 * Holds the filters for one item search as an immutable value and builds it from deep-link URIs.
 * The companion's parse reads a "search", "brand" or "category" URI into a SearchCondition and
 * wraps any thrown exception in a failed Result after logging it. Comma-separated ID parameters go
 * through parseIdList, and colors and statuses are then deduplicated and ordered by enum ordinal.
 * Instances are compared in two ways: isEmpty uses full data-class equality against EMPTY, while
 * isEquivalentTo ignores case, list order, duplicates and sort order.
 */
package app.search

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.listing4.Carriage
import app.listing4.CategoryFilter
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.listing4.SearchSortOrder
import app.listing4.TransactionType
import app.price.PriceFormatter
import jp.co.ixralia.fril.R
import logging.Logger
import kotlinx.parcelize.Parcelize

/**
 * Every property defaults to null except searchOrder, so the no-argument instance has only the
 * RELEVANCE sort order set.
 */
@Parcelize
data class SearchCondition(
    val query: String? = null,
    val excludedQuery: String? = null,
    val brandIds: List<Int>? = null,
    val categoryIds: List<Int>? = null,
    val sizeGroupId: Int? = null,
    val sizeIds: List<Int>? = null,
    val itemColors: List<ItemColor>? = null,
    val itemConditions: List<ItemStatus>? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val anonymousShipping: Boolean? = null,
    val superKangenFilter: PercentOption? = null,
    val carriage: Carriage? = null,
    val transactionType: TransactionType? = null,
    val officialShopFilter: CategoryFilter? = null,
    val searchOrder: SearchSortOrder = SearchSortOrder.RELEVANCE
) : Parcelable {
    /**
     * A null list stays null rather than becoming empty, so callers can tell an absent color
     * filter from an empty one.
     */
    val itemColorIds: List<Int>?
        get() = itemColors?.map { it.getId() }

    val itemConditionIds: List<Int>?
        get() = itemConditions?.map { it.getId() }

    /**
     * With only one bound set, the other is passed to the template as an empty string; for
     * example, minPrice 1000 and no maxPrice gives the formatted 1000 and "".
     */
    fun describePriceRange(context: android.content.Context): String? {
        if (minPrice == null && maxPrice == null) return null
        val min = minPrice?.let { PriceFormatter.format(it) } ?: ""
        val max = maxPrice?.let { PriceFormatter.format(it) }
        return context.getString(R.string.search_price_range_text, min, max ?: "")
    }
    /**
     * Data-class equality includes searchOrder, so a condition that differs from EMPTY only in its
     * sort order is not empty.
     */
    val isEmpty: Boolean
        get() = this == EMPTY


    /**
     * Queries compare case-insensitively, and two nulls count as equal. Lists are compared as
     * sets, so [1,2] matches [2,1,1], but a null list does not match an empty one. searchOrder is
     * not compared.
     */
    fun isEquivalentTo(other: SearchCondition): Boolean {
        if (!query.equals(other.query, ignoreCase = true)) return false
        if (!excludedQuery.equals(other.excludedQuery, ignoreCase = true)) return false
        if (brandIds?.toSet() != other.brandIds?.toSet()) return false
        if (categoryIds?.toSet() != other.categoryIds?.toSet()) return false
        if (sizeGroupId != other.sizeGroupId) return false
        if (sizeIds?.toSet() != other.sizeIds?.toSet()) return false
        if (itemColors?.toSet() != other.itemColors?.toSet()) return false
        if (itemConditions?.toSet() != other.itemConditions?.toSet()) return false
        if (minPrice != other.minPrice) return false
        if (maxPrice != other.maxPrice) return false
        if (superKangenFilter != other.superKangenFilter) return false
        if (officialShopFilter != other.officialShopFilter) return false
        if (anonymousShipping != other.anonymousShipping) return false
        if (carriage != other.carriage) return false
        if (transactionType != other.transactionType) return false
        return true
    }

    companion object {
        /**
         * Returns the shared EMPTY instance rather than a new one.
         */
        fun empty(): SearchCondition {
            return EMPTY
        }

        val EMPTY: SearchCondition = SearchCondition()

        fun parse(uri: Uri): Result<SearchCondition> {
            // Any exception thrown while reading parameters, such as a bad business_types entry,
            // becomes a failed Result instead of propagating.
            return runCatching {
                when (uri.host) {
                    "search" -> {
                        // A missing or empty "q" falls back to "query", and the result can still
                        // be null if "query" is also absent.
                        val query =
                            (uri.getQueryParameter("q") ?: "").ifEmpty {
                                uri.getQueryParameter(
                                    "query",
                                )
                            }
                        val excludedQuery = uri.getQueryParameter("excluded_query")
                        val brandIds =
                            parseIdList(
                                uri.getQueryParameter("brand_ids"),
                                uri.getQueryParameter("brand_id"),
                            )
                        val categoryIds =
                            parseIdList(
                                uri.getQueryParameter("category_ids"),
                                uri.getQueryParameter("category_id"),
                            )
                        val sizeGroupId = uri.getQueryParameter("size_group_id")?.toIntOrNull()
                        val sizeIds =
                            parseIdList(
                                uri.getQueryParameter("size_ids"),
                                uri.getQueryParameter("size_id"),
                            )
                        val itemColorIds =
                            parseIdList(
                                uri.getQueryParameter("color_ids"),
                                uri.getQueryParameter("color_id"),
                            )
                        // Deduplicating and sorting by ordinal makes the result independent of URI
                        // order, so "color_ids=5,2,5" and "2,5" give the same list.
                        val itemColors =
                            itemColorIds?.map { colorId -> ItemColor.fromId(colorId) }
                                ?.distinct()
                                ?.sortedBy { it.ordinal }
                        val statusIds =
                            parseIdList(
                                uri.getQueryParameter("statuses"),
                                uri.getQueryParameter("status"),
                            )
                        // mapNotNull drops status IDs that fromId does not resolve, so the list
                        // can be empty even when the parameter held numbers.
                        val statues =
                            statusIds?.mapNotNull { statusId -> ItemStatus.fromId(statusId) }
                                ?.distinct()
                                ?.sortedBy { it.ordinal }
                        // Non-numeric prices become null rather than failing the parse.
                        val minPrice = uri.getQueryParameter("min")?.toIntOrNull()
                        val maxPrice = uri.getQueryParameter("max")?.toIntOrNull()
                        // Only the exact strings "true" or "false" are accepted, and anything else
                        // leaves the flag null.
                        val anonymousShipping =
                            uri.getQueryParameter("anonymous_shipping")?.toBooleanStrictOrNull()
                        val carriage =
                            uri.getQueryParameter("carriage")?.toIntOrNull()
                                ?.let { Carriage.fromId(it) }
                        val transactionType = uri.getQueryParameter("transaction")?.let {
                            TransactionType.fromString(it)
                        }
                        val superKangenFilter =
                            uri.getQueryParameter("min_redeem_rate")?.toFloatOrNull()?.let { percent -> PercentOption.fromValue(percent) }
                        // official_item_type takes precedence, and business_types is read only
                        // when it is absent or does not resolve.
                        var officialShopFilter: CategoryFilter? = uri.getQueryParameter("official_item_type")?.toIntOrNull()?.let { type ->
                                CategoryFilter.fromId(type)
                            }
                        if (officialShopFilter == null) {
                            val businessTypes = uri.getQueryParameter("business_types")
                            if (businessTypes != null) {
                                // toInt throws on any non-integer entry, such as "1,a", which
                                // fails the whole parse through runCatching.
                                officialShopFilter =
                                    CategoryFilter.fromList(
                                        businessTypes.split(",")
                                            .map { type -> type.toInt() },
                                    )
                            }
                        }
                        val sort = uri.getQueryParameter("sort")
                        val order = uri.getQueryParameter("order")
                        val searchOrder = SearchSortOrder.fromSortColumnAndOrder(sort, order)
                        SearchCondition(
                            query = query,
                            excludedQuery = excludedQuery,
                            brandIds = brandIds,
                            categoryIds = categoryIds,
                            sizeGroupId = sizeGroupId,
                            sizeIds = sizeIds,
                            itemColors = itemColors,
                            itemConditions = statues,
                            minPrice = minPrice,
                            maxPrice = maxPrice,
                            anonymousShipping = anonymousShipping,
                            superKangenFilter = superKangenFilter,
                            carriage = carriage,
                            transactionType = transactionType,
                            officialShopFilter = officialShopFilter,
                            searchOrder = searchOrder,
                        )
                    }

                    "brand" -> SearchCondition(
                        brandIds = uri.lastPathSegment?.toIntOrNull()?.let { listOf(it) }
                    )
                    "category" -> SearchCondition(
                        categoryIds = uri.lastPathSegment?.toIntOrNull()?.let { listOf(it) }
                    )
                    else -> SearchCondition.EMPTY
                }
            }.onFailure { error ->
                Logger.recordException(RuntimeException("Failed to parse search condition URI: $uri", error))
            }
        }

        /**
         * The plural parameter wins whenever it is non-empty, even if none of its parts are
         * numbers. In that case the result is null and the single-ID parameter is not consulted.
         */
        private fun parseIdList(idsParam: String?, singleIdParam: String?): List<Int>? {
            if (idsParam != null && idsParam.isNotEmpty()) {
                val parts: Array<String> = TextUtils.split(idsParam, ",")
                val ids = ArrayList<Int>()
                for (part in parts) {
                    // Non-numeric parts are skipped silently; for example, "3,x,3,5" gives [3,5]
                    // after distinct, which keeps first-occurrence order.
                    part.toIntOrNull()?.let { ids.add(it) }
                }
                val distinctIds = ids.distinct()
                // Returns null rather than an empty list so an all-invalid parameter means the
                // same as an absent one.
                return if (distinctIds.isNotEmpty()) distinctIds else null
            }
            if (singleIdParam != null && singleIdParam.isNotEmpty()) {
                // A single non-numeric value such as "abc" yields null instead of an exception.
                return try {
                    listOf(singleIdParam.toInt())
                } catch (e: NumberFormatException) {
                    null
                }
            }
            return null
        }
    }
}
