/*
 * Turns a SearchCondition into display labels for each filter that is set and returns them as a
 * ReadOnlySearchFilterMap. Brand, category and size labels need loading, so collect starts them
 * first as concurrent child tasks. It then fills the builder in a fixed order: keyword, brand,
 * category, size, color, condition, price, shipping fee, status. Filters left null in the
 * condition get no entry. All work runs inside coroutineScope, so a failure in any task cancels
 * the others and is thrown from collect.
 */
package app.search.ui

import app.listing4.CarriageInfo
import app.listing4.SearchTransactionType
import app.search.SearchCondition
import app.search.ui.ReadOnlySearchFilterMap.SearchFilterItem
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class AttributesCollector(
    private val host: SizeSearchDependencies,
    private val item: SearchCondition,
) {
    suspend fun collect(): ReadOnlySearchFilterMap {
        return coroutineScope {
            val context = host.context
            // One separator string is read once here and used for every multi-value label below.
            val separator = context.getString(2131953181)

            val brandTask = item.brandIds?.let { brandIds -> async { FetchLabelsCoroutine(host, brandIds, separator).invoke() } }
            val categoryTask = item.categoryIds?.let { categoryIds -> async { SummaryTextLoader(host, categoryIds, separator).invoke(this) } }
            val sizesTask = item.sizeGroupId
                ?.let { sizeGroupId ->
                    val selectedIds = item.sizeIds

                    // A null or empty size selection starts no task, so no Size entry is written
                    // even when a size group is set.
                    if (!selectedIds.isNullOrEmpty()) {
                        async {
                            // Sizes from all size types in the group are flattened and
                            // deduplicated by id; a failed load is rethrown by getOrThrow and
                            // surfaces at await.
                            val allSizes = host.categorySizeRepository.getSizeGroup(sizeGroupId)
                                .getOrThrow()
                                .sizeTypes
                                .flatMap { it.sizes }
                                .distinctBy { it.id }

                            // Names follow group order, not selection order: group sizes S(1),
                            // M(2), L(3) with selected ids {3, 1} give S and L joined by the
                            // separator. If no selected id matches, the result is an empty string,
                            // which still gets a Size entry.
                            allSizes
                                .mapNotNull { if (it.id in selectedIds) it.name else null }
                                .joinToString(separator = separator)
                        }
                    } else {
                        null
                    }
                }

            val out = ReadOnlySearchFilterMap.Builder()

            // Keyword is added right away
            item.query?.let { value: String ->
                out.put(SearchFilterItem.Keyword, value)
            }

            // Resolve async labels
            val brand = brandTask?.await()
            if (brand != null) {
                out.put(SearchFilterItem.Brand, brand)
            }

            val category = categoryTask?.await()
            if (category != null) {
                out.put(SearchFilterItem.Category, category)
            }

            val size = sizesTask?.await()
            if (size != null) {
                out.put(SearchFilterItem.Size, size)
            }

            // Colors / conditions etc.
            item.itemColors?.let { colors ->
                out.put(
                    SearchFilterItem.Color,
                    colors.joinToString(separator = separator, transform = ColorLabelResolver(host)),
                )
            }

            item.itemConditions?.let { conditions ->
                out.put(
                    SearchFilterItem.Condition,
                    conditions.joinToString(separator = separator, transform = EnumLabelResolver(host)),
                )
            }

            // Price is written only when describePriceRange returns a non-empty text.
            item
                .describePriceRange(host.context)
                ?.takeIf { it.isNotEmpty() }
                ?.let { priceLabel ->
                    out.put(SearchFilterItem.Price, priceLabel)
                }

            item.carriage
                ?.let { carriage ->
                    val context5 = host.context
                    val carriages = CarriageInfo.DEFAULT_CARRIAGES

                    // A carriage value that matches no option still writes a ShippingFee entry,
                    // with an empty label.
                    val label = CarriageInfo.CarriageOption.entries
                        .find { it.carriage == carriage }
                        ?.let { context5.getString(it.shortNameResId) }
                        ?: ""

                    out.put(SearchFilterItem.ShippingFee, label)
                }

            item
                .transactionType
                ?.let { type: SearchTransactionType ->
                    out.put(SearchFilterItem.Status, host.context.getString(type.nameResId))
                }

            ReadOnlySearchFilterMap(out.entries)
        }
    }
}
