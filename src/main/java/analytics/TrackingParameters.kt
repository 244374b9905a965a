/*
 * Sealed family of tracking payloads: each subclass fills an insertion-ordered map once, during
 * construction, from its constructor values, and callers read the result through parameters.
 * Values include strings, numbers, lists, nested maps under "cp" or "cv", and nulls kept as
 * explicit keys. Equality, hashing and text form all come from the concrete class plus that map.
 * Two payloads therefore match only when they belong to the same subclass and hold equal entries.
 */
package analytics

import app.itemdetail.ItemDetail
import app.itemdetail.R2P2Recommends
import app.itemdetail.SearchResult
import app.listing.Timeline
import app.listing4.TransactionType
import app.search.SearchComplete
import app.search.SearchCondition
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

sealed class TrackingParameters {

    /**
     * The map keeps insertion order, so the order of the put calls in each subclass decides the
     * order of the keys.
     */
    abstract val parameters: LinkedHashMap<String, Any?>

    /**
     * Two payloads of different subclasses are never equal, even when their maps hold the same
     * entries.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) ||
                (javaClass == other?.javaClass
                        && parameters == (other as TrackingParameters).parameters)

    /**
     * Mixes the class hash into the map hash, matching equals so that equal payloads hash alike.
     */
    override fun hashCode(): Int =
        31 * javaClass.hashCode() + parameters.hashCode()

    /**
     * Yields, for example, "AccountRegistrationParameters({ssc=account_registration,
     * pgn=sms_verification, ...})".
     */
    override fun toString() =
        "${javaClass.simpleName}($parameters)"

    /**
     * Item-page view payload whose item keys and genre appear only when itemInfo is present; the
     * cp and cv maps are always written.
     */
    class ShopItemViewParameters(
            customerId: Int?,
            eeid: String?,
            itemInfo: ItemDetail.Info?,
            recRtg: String?,
            cpRtg: String?
    ) : TrackingParameters() {

        override val parameters = linkedMapOf<String, Any?>().apply {
            put("ssc", "shop")
            put("pgt", "shop_item")
            put("pgn", "normal_item")
            if (customerId != null) put("customerid", customerId.toString())
            if (eeid != null) put("eeid", eeid)

            // Declared outside the if so that the cp map below can reuse the same list as rec_cid;
            // without itemInfo it stays null, and rec_cid is omitted.
            var itemIdList: List<String>? = null
            if (itemInfo != null) {
                itemIdList = listOf("${itemInfo.userId}/${itemInfo.itemId}")
                put("itemid", itemIdList)
                put("price", listOf(itemInfo.price))
                put("igenre", listOf(itemInfo.categoryId.toString()))
                if (itemInfo.brandId > 0) {
                    put("itag", listOf(itemInfo.brandId.toString()))
                }
                // Category 123 gives genre "01123".
                put("genre", "01${itemInfo.categoryId}")
            }

            // Added under cp even when only rec_srv is set, for example with no customer, rating
            // or item.
            val rec = buildMap<String, Any?> {
                put("rec_srv", "rakuma")
                if (customerId != null) put("fril_id", customerId.toString())
                if (recRtg != null) put("rec_rtg", listOf(recRtg))
                if (itemIdList != null) put("rec_cid", itemIdList)
            }
            put("cp", rec)
            // Stored as its own top-level key, not inside the cp map.
            if (cpRtg != null) {
                put("cp.rtg", cpRtg)
            }

            // 商品閲覧
            val cv = mapOf("item_view" to 1)
            put("cv", cv)
        }
    }

    /**
     * Item view payload with fixed acc and aid and etype "appear"; the cp map describes the
     * recommendation list shown alongside the item.
     */
    class ItemViewParameters(
        customerId: Int?,
        eeid: String?,
        recommends: R2P2Recommends,
        itemId: Long,
        userId: Int
    ) : TrackingParameters() {

        override val parameters = linkedMapOf<String, Any?>().apply {
            put("acc", 470)
            put("aid", 1212)
            put("ssc", "shop")
            put("pgt", "shop_item")
            put("pgn", "normal_item")
            if (customerId != null) put("customerid", customerId.toString())
            if (eeid != null) put("eeid", eeid)
            put("etype", "appear")

            // This single entry serves both as itemid and as rec_pid.
            val itemIdList = listOf("$userId/$itemId")
            put("itemid", itemIdList)

            val rec = buildMap<String, Any?> {
                put("rec_srv", "rakuma")
                if (customerId != null) put("fril_id", customerId.toString())
                val recId = recommends.items.map { "${it.userId}/${it.itemId}" }
                put("rec_id", recId)
                put("rec_pid", itemIdList)
                // Items with a null rtg are dropped here but kept in rec_id, so the two lists can
                // differ in length and positions need not line up.
                val recRtg = recommends.items.mapNotNull { it.rtg }
                put("rec_rtg", recRtg)
                put("rec_rpl", "item_app")
                put("rec_sid", recommends.sid)
            }
            put("cp", rec)

            val cv = mapOf("item_view" to 1)
            put("cv", cv)
        }
    }

    /**
     * Timeline payload with no cv key; missing placement becomes an empty string and missing sids
     * an empty list, so rec_rpl and rec_sid are always present.
     */
    class TimelineParameters(
            customerId: Int?,
            eeid: String?,
            timeline: Timeline,
            filterItems: List<Timeline.Item>,
            page: Int
    ) : TrackingParameters() {

        override val parameters = linkedMapOf<String, Any?>().apply {
            put("acc", 470)
            put("aid", 1212)
            put("ssc", "timeline")
            put("pgt", "timeline")
            put("pgn", "timeline")
            if (customerId != null) put("customerid", customerId.toString())
            if (eeid != null) put("eeid", eeid)
            put("etype", "appear")

            val rec = buildMap<String, Any?> {
                put("rec_srv", "rakuma")
                // Ids come from filterItems, not from the timeline itself.
                val recId = filterItems.map { "${it.userId}/${it.itemId}" }
                put("rec_id", recId)
                val recRtg = filterItems.mapNotNull { it.rtg }
                put("rec_rtg", recRtg)
                val recRpl = timeline.placement ?: ""
                put("rec_rpl", recRpl)
                val recSid = timeline.sids ?: emptyList<String>()
                put("rec_sid", recSid)
                val fpa = Timeline.FeedPlacement.FEED_PAGING_APP.value
                // Paging keys are added only for the feed paging placement: with a limit of 80,
                // page 2 gives offset 0 and page 3 gives offset 80.
                if (timeline.placement == fpa) {
                    val limit = 80
                    put("rec_limit", limit)
                    val offset = (page - 2) * limit
                    put("rec_offset", offset)
                }
            }
            put("cp", rec)
        }
    }

    /**
     * Search results payload whose item keys are parallel lists built from the current page of
     * results, plus query and filter details taken from the search condition.
     */
    class SearchPageParameters(
            customerId: Int?,
            eeid: String?,
            search: SearchResult,
            searchCondition: SearchCondition,
            page: Int
    ) : TrackingParameters() {

        override val parameters = linkedMapOf<String, Any?>().apply {
            put("ssc", "search")
            put("pgt", "search")
            put("pgn", "search")
            if (customerId != null) put("customerid", customerId.toString())
            if (eeid != null) put("eeid", eeid)

            // Each item adds one entry to each list in the same order, so index i refers to the
            // same item in every list.
            val itemid = ArrayList<String>()
            val price = ArrayList<Double>()
            val igenre = ArrayList<String>()
            val itag = ArrayList<String?>()
            search.items.forEach { item ->
                itemid.add("${item.userId}/${item.itemId}")
                price.add(item.price.toDouble())
                igenre.add(item.categoryId.toString())
                // A brand id of 0 stores null rather than skipping the entry, which keeps itag
                // aligned with the other lists.
                itag.add(if (item.brandId == 0) null else item.brandId.toString())
            }
            put("itemid", itemid)
            put("price", price)
            put("igenre", igenre)
            // When categoryIds is null, the tag key is still written, with a null value.
            val tag = searchCondition.categoryIds?.map { it.toString() }
            put("tag", tag)
            put("itag", itag)
            put("oa", "a")
            put("sq", searchCondition.query)
            put("esq", searchCondition.excludedQuery)
            // Smallest category id with prefix "01", otherwise smallest brand id with prefix "02"
            val genre = searchCondition.categoryIds?.minOrNull()?.let { "01$it" }
            // For example, categoryIds [30, 7] give "017"; a null or empty category list with
            // brandIds [12] gives "0212"; if neither yields an id, genre is stored as null.
            put("genre", genre ?: searchCondition.brandIds?.minOrNull()?.let { "02$it" })
            // Page 1, or any lower number, counts as "pv"; later pages count as "scroll".
            put("etype", if (page > 1) "scroll" else "pv")

            val rec = buildMap<String, Any?> {
                put("rec_srv", "rakuma")
                if (customerId != null) put("fril_id", customerId.toString())
                // totalresults is the overall hit count, while hits is only the number of items on
                // this page.
                put("totalresults", search.hitCount)
                put("hits", search.items.size)
                put("sort", searchCondition.searchOrder.ratSearchOrder)
                put("rpgn", page)
                // Selling maps to 0, sold out to 1, and no sale status filter (null) to 2.
                val fa = when (searchCondition.transactionType) {
                    TransactionType.SELLING -> 0
                    TransactionType.SOLD_OUT -> 1
                    else -> 2
                }
                put("fa", fa)
                put("gsp_var", search.gspVar)
                put("gsp_reqid", search.gspReqId)
            }
            put("cp", rec)
        }
    }

    /**
     * Autocomplete payload in two modes: without selectedQuery it reports "async" and the ids of
     * all suggestions; with it, it reports "click" and only the chosen suggestion.
     */
    class AutocompleteParameters(
            suggestions: List<SearchComplete>,
            searchQuery: String,
            abtest: String?,
            pageId: String,
            rid: String,
            prevRid: String?,
            date: Date,
            timeSincePrev: String?,
            keyStroke: Int,
            selectedQuery: String? = null,
            selectedPosition: Int = 0
    ) : TrackingParameters() {

        override val parameters = linkedMapOf<String, Any?>().apply {
            put("etype", if (selectedQuery == null) "async" else "click")
            put("acc", 1734)
            put("aid", 1)
            put("ssc", "search")
            // The same possibly-null abtest value is written under two keys.
            put("abtest", abtest)
            put("abtest_target.autocomplete", abtest)
            put("pgt", "search")
            put("pgn", "search_autocomplete")
            put("pgid", pageId)

            // With selectedQuery "b" and suggestions "a" and "b", only the id built from the first
            // suggestion whose query is "b" is kept; no match, or a null id, gives an empty list.
            val itemId = if (selectedQuery != null && suggestions.isNotEmpty()) {
                val itemId = suggestions.firstNotNullOfOrNull { suggestion ->
                    if (suggestion.query == selectedQuery) suggestion.buildItemId() else null
                }
                itemId?.let { listOf(itemId) } ?: emptyList()
            } else {
                // Suggestions whose id cannot be built are skipped, so this list can be shorter
                // than suggestions.
                suggestions.mapNotNull { it.buildItemId() }
            }
            put("itemid", itemId)

            put("sq", searchQuery)
            put("app_type", "native")

            val cp = buildMap<String, Any?> {
                put("autocomplete.rid", rid)
                val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.JAPANESE)
                // Formatted with a fixed pattern in the device's zone, for example
                // "2024-01-02 03:04:05".
                val stamp = date.toInstant().atZone(ZoneId.systemDefault()).format(formatter)
                put("autocomplete.time", stamp)
                put("autocomplete.prev_rid", prevRid)
                put("autocomplete.time_since_prev", timeSincePrev)
                // Key stroke count and position are stored as strings, not numbers.
                val keyStrokeValue = keyStroke.toString()
                put("autocomplete.key_stroke", keyStrokeValue)

                if (selectedQuery != null) {
                    // selectedPosition counts from zero, while the stored value counts from one: 0
                    // becomes "1".
                    val autocompletePositionValue = (selectedPosition + 1).toString()
                    put("autocomplete.position", autocompletePositionValue)
                    put("autocomplete.comp_name", "autocomplete")
                }
            }
            put("cp", cp)
        }

        companion object {

            // Genre ids are taken from the search condition parsed out of the suggestion's uri
            private fun SearchComplete.buildItemId(): String? {
                // When parsing gives no condition, getOrNull yields null, and every branch except
                // plain query completions then returns null.
                val uriParseResult = SearchCondition.parse(uri)
                val searchCondition = uriParseResult.getOrNull()
                // The when is used as an expression with no else, so it must cover every
                // SearchComplete subtype. Query "bag" with brandIds [15] gives "qwg_bag_0215";
                // plain query completions give "qry_bag" without using the parsed condition.
                return when (this) {
                    is SearchComplete.SearchQueryComplete -> "qry_${this.query}"
                    is SearchComplete.SearchQueryBrandComplete -> searchCondition?.brandIds?.let { "qwg_${this.query}_02${it[0]}" }
                    is SearchComplete.SearchBrandComplete -> searchCondition?.brandIds?.let { "qwg_${this.query}_02${it[0]}" }
                    is SearchComplete.SearchQueryCategoryComplete -> searchCondition?.categoryIds?.let { "qwg_${this.query}_01${it[0]}" }
                }
            }
        }
    }

    /**
     * Payload for the SMS verification step of account registration, with no pgt key.
     */
    class AccountRegistrationParameters(
            eeid: String?,
            customerId: Int?
    ) : TrackingParameters() {

        override val parameters = linkedMapOf<String, Any?>().apply {
            put("ssc", "account_registration")
            put("pgn", "sms_verification")
            put("etype", "click")

            if (customerId != null)
                put("customerid", customerId.toString())

            if ( eeid != null)
                put("eeid", eeid)

            // Always written under cp; it is an empty map when customerId is null.
            val cp = buildMap<String, Any?> {
                if (customerId != null) put("fril_id", customerId.toString())
            }
            put("cp", cp)
        }
    }
}
