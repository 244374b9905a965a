/*
 * Turns a SearchCondition into item-search request parameters, either as a full API URL or as a
 * flat query-string fragment. Both paths go through toSearchParams, which joins list filters into
 * comma-separated strings and copies the scalar filters. buildUrl appends only the non-null
 * parameters to a base URL. toQueryString writes every key, spells absent values as null, and
 * merges sort column and order into a single label.
 */
package ads.identifier

import android.net.Uri
import app.itemdetail.ItemId
import app.search.SearchCondition
import app.search.SearchConditionQueryParams

object SearchUrlBuilder {
    @JvmStatic
    fun toSearchParams(
        page: Int,
        lastId: Long,
        condition: SearchCondition,
    ): SearchConditionQueryParams {

        val searchOrder = condition.searchOrder

        // Each list filter is joined with commas, e.g. brand ids [3, 7] give "3,7". A null list
        // stays null and an empty list gives "". businessTypes, pr and the device and app fields
        // are always left null here.
        return SearchConditionQueryParams(
            query = condition.query,
            excludedQuery = condition.excludedQuery,
            brandIds = condition.brandIds?.joinToString(","),
            categoryIds = condition.categoryIds?.joinToString(","),
            sizeGroupId = condition.sizeGroupId,
            sizeIds = condition.sizeIds?.joinToString(","),
            colorIds = condition.itemColorIds?.joinToString(","),
            statuses = condition.itemConditionIds?.joinToString(","),
            min = condition.minPrice,
            max = condition.maxPrice,
            anonymousShipping = condition.anonymousShipping,
            businessTypes = null,
            minRedeemRate = condition.superKangenFilter?.value,
            carriage = condition.carriage?.getId(),
            officialItem = condition.officialShopFilter?.id,
            transaction = condition.transactionType,
            sort = searchOrder.sortColumn,
            order = searchOrder.order,
            lastId = ItemId(lastId),
            page = page,
            pr = null,
            deviceLmt = null,
            packageName = null,
            appName = null,
        )
    }

    /**
     * @param condition 検索条件
     * @param page 次ページを取得する最終ページ番号
     * @param lastId 次ページを取得する最終アイテムID
     */
    fun buildUrl(
        condition: SearchCondition,
        page: Int,
        lastId: Long,
        apiBaseUrl: String,
    ): String {
        val queryParams = toSearchParams(page, lastId, condition)
        val uri = Uri.parse(apiBaseUrl).buildUpon()
            .apply {
                // appendEncodedPath adds this segment after any path already on apiBaseUrl, so a
                // base ending in /v1 yields /v1/api/v3/items/search.
                appendEncodedPath("api/v3/items/search")
                // A filter is appended only when it is non-null, so an absent filter adds no key.
                // appendQueryParameter percent-encodes the value, so "3,7" is sent as 3%2C7.
                queryParams.query?.let { appendQueryParameter("query", it) }
                queryParams.excludedQuery?.let { appendQueryParameter("excluded_query", it) }
                queryParams.brandIds?.let { appendQueryParameter("brand_id", it) }
                queryParams.categoryIds?.let { appendQueryParameter("category_ids", it) }
                queryParams.sizeGroupId?.let { appendQueryParameter("size_group_id", it.toString()) }
                queryParams.sizeIds?.let { appendQueryParameter("size_ids", it) }
                queryParams.colorIds?.let { appendQueryParameter("color_ids", it) }
                queryParams.statuses?.let { appendQueryParameter("statuses", it) }
                queryParams.min?.let { appendQueryParameter("min", it.toString()) }
                queryParams.max?.let { appendQueryParameter("max", it.toString()) }
                queryParams.anonymousShipping?.let {
                    appendQueryParameter("anonymous_shipping", it.toString())
                }
                queryParams.carriage?.let { appendQueryParameter("carriage", it.toString()) }
                queryParams.transaction?.let { appendQueryParameter("transaction", it.value) }
                queryParams.officialItem?.let {
                    appendQueryParameter("official_item_type", it.toString())
                }
                queryParams.sort?.let { appendQueryParameter("sort", it) }
                queryParams.order?.let { appendQueryParameter("order", it) }
                // toSearchParams always sets lastId and page, so last_id and page appear in every
                // URL, even when they are 0.
                queryParams.lastId?.let { appendQueryParameter("last_id", it.value.toString()) }
                queryParams.page?.let { appendQueryParameter("page", it.toString()) }
                queryParams.minRedeemRate?.let {
                    appendQueryParameter("min_redeem_rate", it.toString())
                }
            }
            .build()

        return uri.toString()
    }

    @JvmStatic
    fun toQueryString(condition: SearchCondition): String {

        // The 0 page and lastId only satisfy toSearchParams; neither value is written into the
        // returned string.
        val queryParams = toSearchParams(
            page = 0,
            lastId = 0,
            condition = condition
        )

        val sort = queryParams.sort
        val order = queryParams.order

        // created_at with desc gives new, and sell_price with asc gives cheap. like_count and
        // relevance map whatever the order is. Any other pair, including created_at with an order
        // other than asc or desc, gives null.
        val uiSort = when (sort) {
            "created_at" if order == "desc" -> "new"
            "created_at" if order == "asc" -> "old"
            "like_count" -> "like"
            "sell_price" if order == "desc" -> "expensive"
            "sell_price" if order == "asc" -> "cheap"
            "relevance" -> "recommend"
            else -> null
        }

        // Every key is written whatever its value, so a null field appears as the text null, e.g.
        // &min=null. The result starts with & and leaves out the query itself.
        return with(queryParams) {
            "&excluded_query=$excludedQuery" +
                    "&brand_ids=${brandIds}" +
                    "&category_ids=${categoryIds}" +
                    "&size_group_id=$sizeGroupId" +
                    "&size_ids=${sizeIds}" +
                    "&color_ids=$colorIds" +
                    "&statuses=$statuses" +
                    "&min=$min" +
                    "&max=$max" +
                    "&anonymous_shipping=${anonymousShipping}" +
                    "&carriage=$carriage" +
                    "&transaction=${transaction?.value ?: "null"}" +
                    "&official_item_type=${officialItem}" +
                    "&business_types=null" +
                    "&sort=${uiSort}" +
                    "&order=${order}" +
                    "&minRedeemRate=$minRedeemRate"
        }
    }
}
