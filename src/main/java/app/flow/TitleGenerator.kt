/*
 * Builds a readable search title by turning each set field of a SearchCondition into display text
 * and joining the pieces with a localized separator. Brand, category and size labels come from the
 * repository in parallel coroutines inside one coroutineScope. The other pieces are resolved
 * directly from string resources on the repository's context. Results are awaited in a fixed
 * order, so the title never depends on which fetch finishes first. Any exception becomes a failed
 * Result, and failures other than cancellation are logged with the request.
 */
package app.flow

import jp.co.ixralia.fril.R
import app.listing4.CarriageInfo
import app.listing4.ItemColor
import app.listing4.ItemColorOption
import app.listing4.ItemCondition
import app.listing4.ItemStatus
import app.listing4.SearchSortOrder
import logging.Logger
import app.search.SearchCondition
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * タイトル生成クラス。
 *
 * @param request 検索条件。
 * @param generator ブランド・カテゴリー・サイズ名の取得に使うリポジトリ。
 * @param relevanceEnabled 並び順をタイトルに含めるかどうか。
 */
class TitleGenerator(
    private val request: SearchCondition,
    private val generator: CategoryFilterRepository,
    private val relevanceEnabled: Boolean,
) {

    /**
     * タイトル生成処理。
     *
     * @return 生成されたタイトル。失敗時はfailure付きで返却。
     */
    suspend fun generate(): Result<String> =
        runCatching {
            // coroutineScope waits for all async children; if one fails, it cancels the rest and
            // rethrows, and runCatching turns that into a failure.
            coroutineScope {
                val context = generator.context

                // Splits on runs of ASCII spaces, pipes or ideographic spaces and prefixes each
                // token with "-", so "a b|c" yields "-a", "-b", "-c".
                val keywordsJob = request.query?.let {
                    it.split("[ |\u3000]+".toRegex())
                        .map { s -> "-$s" }
                }

                val brandsJob = request.brandIds?.let { ids ->
                    async {
                        generator.fetchBrandLabels(ids)
                    }
                }

                // Starts one fetch per category id; awaitAll later returns the labels in the same
                // order as the ids.
                val categoriesJob = request.categoryIds?.map { id ->
                    async {
                        generator.fetchCategoryLabel(id)
                    }
                }

                // Sizes are fetched only when a size group is set; size ids without a group add
                // nothing.
                val sizesJob = request.sizeGroupId?.let {
                    async {
                        generator.fetchSizeLabels(it, request.sizeIds)
                    }
                }

                // When the number of selected colors equals the number of ItemColor entries, a
                // single "all" label replaces them. Otherwise, colors with no matching
                // ItemColorOption are dropped.
                val colorsJob = request.itemColors
                    ?.let { colors ->
                        if (colors.size == ItemColor.entries.size) {
                            listOf(context.getString(R.string.search_filter_quick_selector_label_all))
                        } else {
                            colors.mapNotNull { color ->
                                ItemColorOption.entries
                                    .firstOrNull { it.getItemColor() == color }
                                    ?.let { option ->
                                        val name = context.getString(option.getNameResId())
                                        val bgColor = context.getColor(option.getColorResId())
                                        val borderColor = context.getColor(option.getBorderColorResId())
                                        val density = context.resources.displayMetrics.density
                                        name
                                    }
                            }
                        }
                    }

                val conditionsJob = request.itemConditions
                    ?.let { conditions ->
                        if (conditions.size == ItemStatus.entries.size) {
                            listOf(context.getString(R.string.item_condition_filter_quick_selector_label_all))
                        } else {
                            // Conditions are sorted by ItemStatus ordinal. A condition with no
                            // matching option becomes an empty string, which is still appended
                            // after a separator.
                            conditions
                                .sortedWith(StatusOrderComparator())
                                .map { condition ->
                                    ItemCondition.ItemConditionOption.entries
                                        .firstOrNull { it.itemCondition == condition }
                                        ?.let { context.getString(it.getNameResId()) }
                                        .orEmpty()
                                }
                        }
                    }

                val priceText = request.describePriceRange(context)

                val transactionText = request.transactionType?.let { type ->
                    context.getString(type.nameResId)
                }

                val shopText = request.officialShopFilter?.let { shop ->
                    context.getString(shop.titleRes)
                }

                // Only a true flag adds the anonymous-shipping tag; false and null add nothing.
                val anonymousShippingText = request.anonymousShipping?.takeIf { it }?.let {
                    context.getString(R.string.search_name_tag_anonymous_shipping)
                }

                val carriageText = request.carriage?.let { carriage ->
                    val defaultText = CarriageInfo.DEFAULT_CARRIAGES
                    CarriageInfo.CarriageNames.nameOf(context, carriage)
                }

                val kangenText = request.superKangenFilter?.let { kangen ->
                    context.getString(kangen.queryTextResId)
                }

                // The sort order appears only when this option is enabled and the order is
                // anything other than RELEVANCE.
                val orderText = if (relevanceEnabled) {
                    request.searchOrder
                        .takeUnless { it == SearchSortOrder.RELEVANCE }
                        ?.let { order ->
                            context.getString(order.nameResId)
                        }
                } else null

                val separator = context.getString(R.string.search_condition_tag_separator)

                val builder = StringBuilder()
                // Skips null text and puts the separator only between pieces, so "A", null, "B"
                // gives "A", separator, "B" with no leading separator.
                fun StringBuilder.appendTitle(text: String?) = apply {
                    if (text != null) {
                        if (isNotEmpty()) {
                            append(separator)
                        }
                        append(text)
                    }
                }

                fun StringBuilder.appendAllTitle(texts: List<String>?) = apply {
                    if (texts != null) {
                        texts.forEach { text -> appendTitle(text) }
                    }
                }

                // The append order fixes the title layout: keywords, brands, categories, sizes,
                // colors, price and conditions, then the single-value tags, ending with the sort
                // order. The awaits happen here, after every fetch has already started.
                builder
                    .appendAllTitle(keywordsJob)
                    .appendAllTitle(brandsJob?.await())
                    .appendAllTitle(categoriesJob?.awaitAll())
                    .appendAllTitle(sizesJob?.await())
                    .appendAllTitle(colorsJob)
                    .appendTitle(priceText)
                    .appendAllTitle(conditionsJob)
                    .appendTitle(transactionText)
                    .appendTitle(shopText)
                    .appendTitle(kangenText)
                    .appendTitle(anonymousShippingText)
                    .appendTitle(carriageText)
                    .appendTitle(orderText)
                    .toString()
            }
        }.onFailure { e ->
            if (e !is CancellationException) {
                // Cancellation is kept out of the log; other errors are wrapped with the request
                // text for context.
                Logger.recordException(RuntimeException("Failed to generate title for $request", e))
            }
        }
}
