/*
 * Turns listing filter and search attributes into display strings and a size-capped JSON value for
 * analytics events, as the EventFormatter implementation. Enum-like values map to localized names
 * through string resources looked up on the application context. Category, size, brand and fee
 * data come from the injected repositories through suspend calls, and a failed Result falls back
 * to an empty string or a default value. Most methods return an empty string for a null input, and
 * calls keep no state between them beyond the injected dependencies.
 */
package app.analytics

import analytics.EventFormatter
import app.garravio.SellingFeeFetcher
import app.component.BaseApplication
import app.exhibit.FormatCallback
import app.itemdetail.CategoryDataSource
import app.itemdetail.CategoryFeature
import app.itemdetail.SellingFee
import app.itemdetail.Size
import app.listing4.Carriage
import app.listing4.CarriageInfo
import app.listing4.DeliveryDate
import app.listing4.DeliveryDateInfo
import app.listing4.ItemColor
import app.listing4.ItemCondition
import app.listing4.ItemStatus
import app.listing4.Prefecture
import app.listing4.PrefectureInfo
import app.listing4.RequiredOptionItem
import jp.co.ixralia.fril.model.BankRepository
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class ItemAttributeFormatter(
    private val context: BaseApplication,
    private val masterDataRepository: BankRepository,
    private val categorySizeRepository: CategoryDataSource,
    private val sellingFeeRepository: SellingFeeFetcher
) : EventFormatter {

    /**
     * Orders conditions by ascending getId(), so the joined names come out in the same order
     * whatever order the caller passed.
     */
    class SizeComparator : Comparator<ItemStatus> {

        override fun compare(o1: ItemStatus, o2: ItemStatus): Int {
            return compareValues(o1.getId(), o2.getId())
        }
    }

    override fun itemConditionNames(list: List<ItemStatus>?): String {
        return list?.let {
            // Only the list length is compared with the enum size, so any list as long as
            // ItemStatus.entries is shown as the single "all conditions" label.
            if (it.size == ItemStatus.entries.size) {
                context.getString(R.string.all_condition)
            } else {
                it.sortedWith(SizeComparator()).joinToString(",") { i ->
                    itemConditionName(i)
                }
            }
        } ?: ""
    }

    /**
     * The first id is treated as the representative category, and its grandparent and parent names
     * form a prefix such as "G>P>". Leaf ids then add "A," and "B,", giving "G>P>A,B,". A non-leaf
     * id clears everything built so far, prefix included, and writes its own name plus "すべて". Ids
     * that fail to load are skipped.
     */
    override suspend fun categoryNames(list: List<Int>?): String {
        val builder = StringBuilder()
        list?.takeIf { it.isNotEmpty() }?.let {
            val middleCategory =
                categorySizeRepository.fetchCategory(it.first()).getOrNull()
            if (middleCategory != null) {
                categorySizeRepository.fetchCategory(middleCategory.grandParentId)
                    .getOrNull()?.let {
                        builder.append(it.name).append(">")
                    }
                categorySizeRepository.fetchCategory(middleCategory.parentId).getOrNull()
                    ?.let {
                        builder.append(it.name).append(">")
                    }
                for (integer in it) {
                    val small = categorySizeRepository.fetchCategory(integer).getOrNull()
                    if (small == null) {
                        continue
                    }
                    if (small.childIds.isEmpty()) {
                        builder.append(small.name).append(",")
                    } else {
                        builder.clear().append(small.name).append("すべて")
                    }
                }
            }
        }
        return builder.trim().toString()
    }

    /**
     * Resolves the parent category of the given id rather than the category itself, and returns ""
     * when the lookup fails.
     */
    override suspend fun rootCategoryName(categoryId: Int?): String {
        return categoryId?.let {
            categorySizeRepository.fetchParentCategory(categoryId).getOrNull()?.name
        } ?: ""
    }

    /**
     * Returns "" when no PrefectureOption matches the prefecture.
     */
    override fun shippingFromName(prefecture: Prefecture?): String {
        return prefecture?.let { option ->
            PrefectureInfo.PrefectureOption.entries.firstOrNull { it.prefecture == option }
                ?.let { context.getString(it.nameResId) }
        } ?: ""
    }

    override suspend fun categoryName(categoryId: Int?): String {
        return categoryId?.let {
            categorySizeRepository.fetchCategory(categoryId).getOrNull()?.name
        } ?: ""
    }

    override fun categoryFeaturesJson(
        values: List<CategoryFeature.FeatureValue>,
        name: FormatCallback
    ): String {
        if (values.isEmpty()) {
            return ""
        }
        // mutableMapOf keeps insertion order, so keys.last() below is the most recently added key.
        // If the callback maps two fieldIds to the same name, the later array replaces the earlier
        // one but keeps the earlier position.
        val map = mutableMapOf<String, JsonArray>()
        values.associateTo(map) {
            val array = JsonArray(it.values.map { i ->
                JsonPrimitive(i)
            })
            name.invoke(it.fieldId) to array
        }

        // Drop entries from the end until the JSON fits into 500 code points
        while (true) {
            val json = JsonObject(map).toString()
            // Counts code points rather than UTF-16 chars, so a character built from a surrogate
            // pair counts once toward the 500 limit.
            if (json.codePointCount(0, json.length) <= 500) {
                return json
            }
            // The loop always ends, because an emptied map serializes to "{}", which fits within
            // the limit.
            map.remove(map.keys.last())
        }
    }

    override fun shippingDateEstimateName(deliveryDate: DeliveryDate?): String {
        return deliveryDate?.let { date ->
            DeliveryDateInfo.DeliveryDateOption.entries.firstOrNull { it.getDeliveryDate() == date }
                ?.let { context.getString(it.getNameResId()) }
        } ?: ""
    }

    /**
     * A failed fetch is not propagated; callers get a SellingFee of zeros with a null final field.
     */
    override suspend fun fetchSellingFee(sellingPrice: Int, itemId: Long): SellingFee {
        return sellingFeeRepository.fetchSellingFee(sellingPrice, itemId).getOrElse {
            SellingFee(0, 0, 0, null)
        }
    }

    override fun shippingCostPayerName(carriage: Carriage?): String {
        return carriage?.let { c ->
            CarriageInfo.CarriageNames.nameOf(context, c)
        } ?: ""
    }

    /**
     * Looks up the grandparent category of the given id. A null value appends "すべて" directly after
     * its name with no ">". Otherwise sizes from every sizeType are merged, deduplicated by id and
     * filtered to the selected ids, so names follow the category's order, not the list's. An empty
     * list gives "Name>".
     */
    override suspend fun sizeNames(item: Int?, value: List<Int>?): String {
        val builder = StringBuilder()
        item?.let {
            categorySizeRepository.fetchGrandParentCategory(it).getOrNull()?.let { category ->
                builder.append(category.name)
                value?.let { list ->
                    val sizes = mutableListOf<Size>()
                    category.sizeTypes.forEach {
                        sizes.addAll(it.sizes)
                    }
                    val selectedSizes = sizes.distinctBy { it.id }.filter { list.contains(it.id) }
                    val joinToSeparated = selectedSizes
                        .joinToString(",") { it.name }
                    builder.append(">").append(joinToSeparated)
                } ?: run {
                    builder.append("すべて")
                }
            }
        }
        return builder.toString()
    }

    /**
     * Each id is resolved through deleteById; a failed result becomes Brands.Brand(). Names are
     * sorted by the resolved brand's id, and a null name joins as an empty string.
     */
    override suspend fun brandNames(list: List<Int>?): String {
        return list?.let {
            list.map { id ->
                masterDataRepository.deleteById(id).getOrNull()
                    ?: Brands.Brand()
            }.sortedBy { it.id }.joinToString(",") { it.name.orEmpty() }
        } ?: ""
    }

    /**
     * As with conditions, a list as long as ItemColor.entries becomes the "all colors" label.
     * Otherwise names keep the caller's order, unsorted.
     */
    override fun colorNames(list: List<ItemColor>?): String {
        return list?.let { colors ->
            if (colors.size == ItemColor.entries.size) {
                context.getString(R.string.all_colors)
            } else {
                colors.joinToString(",") { context.getString(it.getNameResId()) }
            }
        } ?: ""
    }

    /**
     * Picks the Option whose isRequired equals the flag, or "" when none matches.
     */
    override fun purchaseRequestName(required: Boolean?): String {
        return required?.let { flag ->
            RequiredOptionItem.Option.entries.firstOrNull { it.isRequired == flag }
                ?.let { context.getString(it.nameResId) }
        } ?: ""
    }

    /**
     * Also used for each element by itemConditionNames; a status with no matching option yields
     * "".
     */
    override fun itemConditionName(condition: ItemStatus?): String {
        return condition?.let { status ->
            ItemCondition.ItemConditionOption.entries.firstOrNull { it.itemCondition == status }
                ?.let { context.getString(it.getNameResId()) }
        } ?: ""
    }
}
