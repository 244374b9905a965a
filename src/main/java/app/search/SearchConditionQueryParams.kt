package app.search

import app.itemdetail.ItemId
import app.listing4.TransactionType
import com.google.gson.annotations.SerializedName as b_2

/**
 * 検索条件で使用するクエリのパラメータ
 */
data class SearchConditionQueryParams(
    val query: String?,
    val excludedQuery: String?,
    val brandIds: String?,
    val categoryIds: String?,
    val sizeGroupId: Int?,
    val sizeIds: String?,
    val colorIds: String?,
    val statuses: String?,
    val min: Int?,
    val max: Int?,
    val anonymousShipping: Boolean?,
    val businessTypes: String?,
    val minRedeemRate: Float?,
    val carriage: Int?,
    val officialItem: Int?,
    val transaction: TransactionType?,
    val sort: String?,
    val order: String?,
    val lastId: ItemId?,
    val page: Int?,
    val pr: Boolean?,
    @field:b_2("device_lmt")
    val deviceLmt: AdTrackingState?,
    @field:b_2("app_bundle")
    val packageName: String?,
    @field:b_2("app_name")
    val appName: String?
)
