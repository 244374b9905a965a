/*
 * Converts a list of SearchCondition to and from a HistoryProto message so DataStore can persist
 * search history. writeTo maps each condition into a SearchFilter, replacing absent values with 0,
 * empty or false, and fromProto reverses this by turning those markers back into null. Both
 * directions use the same field layout, so a field added to one side must also be added to the
 * other.
 */
package app.history

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.listing4.CategoryFilter
import app.listing4.Carriage
import app.listing4.ItemColor
import app.listing4.ItemStatus
import app.listing4.PercentOption
import app.listing4.SearchSortOrder
import app.listing4.TransactionType
import app.listing3.HistoryProto
import app.listing3.SearchFilter
import app.listing3.SearchFilterDsl
import app.listing3.SearchHistoryDsl
import app.search.SearchCondition
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

object HistorySerializer : Serializer<List<SearchCondition>> {

    /**
     * DataStore returns this empty list when nothing has been stored yet.
     */
    override val defaultValue: List<SearchCondition> = emptyList()

    override suspend fun readFrom(input: InputStream): List<SearchCondition> {
        try {
            val history = HistoryProto.parseFrom(input)
            return history.fromProto()
        } catch (exception: InvalidProtocolBufferException) {
            // Wrapping the parse failure in CorruptionException gives DataStore the error type it
            // treats as corrupted data.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: List<SearchCondition>, output: OutputStream) {
        val outputStream = SearchHistoryDsl._create(HistoryProto.newBuilder()).apply {
            // Conditions are added in list order, and fromProto reads them back in the same order.
            history.addAll(t.map {
                SearchFilterDsl._create(SearchFilter.newBuilder()).apply {
                    query = it.query.orEmpty()
                    excludedQuery = it.excludedQuery.orEmpty()
                    brandId.addAll(it.brandIds.orEmpty())
                    categoryId.addAll(it.categoryIds.orEmpty())
                    sizeGroupId = it.sizeGroupId ?: 0
                    sizeId.addAll(it.sizeIds.orEmpty())
                    itemColorId.addAll(it.itemColorIds.orEmpty())
                    itemConditionId.addAll(it.itemConditionIds.orEmpty())
                    // Null and 0 are both written as 0, so a minimum price of 0 comes back as
                    // null; the same holds for every field written with a zero, empty or false
                    // marker.
                    minPrice = it.minPrice ?: 0
                    maxPrice = it.maxPrice ?: 0
                    anonymousShipping = it.anonymousShipping ?: false
                    minRedeemRateValue = it.superKangenFilter?.value ?: 0f
                    carriageId = it.carriage?.getId() ?: 0
                    transactionTypeId = it.transactionType?.id ?: 0
                    officialShopFilterTypeId = it.officialShopFilter?.id ?: 0
                    // The sort order has no absent marker and is always written.
                    searchOrderId = it.searchOrder.internalId
                }._build()
            })
        }._build()
        // Writes the built message to the stream DataStore supplies.
        outputStream.writeTo(output)
    }

    /**
     * Makes fromProto callable as a static method from Java.
     */
    @JvmStatic
    fun HistoryProto.fromProto(): List<SearchCondition> {
        if (historyList.isEmpty()) return emptyList()
        return historyList.map {
            // Each stored SearchFilter becomes one condition; carriage, officialShopFilter and
            // searchOrder are passed to their lookups even when the stored id is 0.
            SearchCondition(
                query = it.query.ifEmpty { null },
                excludedQuery = it.excludedQuery.ifEmpty { null },
                brandIds = it.brandIdList.ifEmpty { null },
                categoryIds = it.categoryIdList.ifEmpty { null },
                sizeGroupId = it.sizeGroupId.ifZero { null },
                sizeIds = it.sizeIdList.ifEmpty { null },
                itemColors = it.itemColorIdList?.map { ItemColor.fromId(it) }.orEmpty()
                    .ifEmpty { null },
                itemConditions = it.itemConditionIdList.ifEmpty { null }
                    ?.mapNotNull { ItemStatus.fromId(it) },
                minPrice = it.minPrice.ifZero { null },
                maxPrice = it.maxPrice.ifZero { null },
                anonymousShipping = it.anonymousShipping.ifFalse { null },
                // Only positive rates are kept; the flag stands for the smallest rate
                superKangenFilter = if (it.minRedeemRate) {
                    0.01f
                } else {
                    // A stored 0f, written for a null filter, fails the check and yields null, so
                    // no PercentOption lookup happens.
                    it.minRedeemRateValue.takeIf { it > 0f }
                }?.let { PercentOption.fromValue(it) },
                carriage = Carriage.fromId(it.carriageId),
                transactionType = it.transactionTypeId.ifZero { null }
                    ?.let { TransactionType.fromId(it) },
                officialShopFilter = CategoryFilter.fromId(it.officialShopFilterTypeId),
                searchOrder = SearchSortOrder.fromInternalId(it.searchOrderId)
            )
        }
    }
}

/** A stored 0 stands for an absent value. */
private inline fun Int.ifZero(defaultValue: () -> Int?): Int? = if (this == 0) defaultValue() else this

/** A stored false stands for an absent flag. */
private inline fun Boolean.ifFalse(defaultValue: () -> Boolean?): Boolean? = if (this) true else defaultValue()
