/*
 * Wraps an EnumMap from filter items to labels as a read-only Map, delegating every lookup to it,
 * while Builder gathers pairs into its own EnumMap. Equality and hashing use the entry sets, so
 * maps with identical item-label pairs match.
 */
package app.search.ui

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import java.util.EnumMap
import jp.co.ixralia.fril.R

/**
 * Immutable map of search filter item-to-label pairs.
 *
 * @param entries The underlying map containing filter item keys and their string labels.
 */
@Immutable
internal class ReadOnlySearchFilterMap(private val map: EnumMap<ReadOnlySearchFilterMap.SearchFilterItem, String>) :
    Map<ReadOnlySearchFilterMap.SearchFilterItem, String> by map {
    class Builder {
        /**
         * EnumMap iterates in SearchFilterItem declaration order, Keyword first and Status last,
         * whatever order put was called in.
         */
        internal val entries: EnumMap<SearchFilterItem, String> = EnumMap<SearchFilterItem, String>(SearchFilterItem::class.java)

        /** Adds an entry to the map under construction. */
        fun put(key: SearchFilterItem, value: String) {
            // Putting an item again replaces its earlier label.
            entries[key] = value
        }
    }

    /**
     * Of these items, only Category marks its label as multi-line.
     */
    enum class SearchFilterItem(@get:StringRes val nameResId: Int, val isMultiLine: Boolean) {
        Keyword(R.string.caption_keyword, isMultiLine = false),
        Brand(R.string.caption_brand, isMultiLine = false),
        Category(R.string.caption_category, isMultiLine = true),
        Size(R.string.caption_size_brand, isMultiLine = false),
        Color(R.string.caption_color, isMultiLine = false),
        Condition(R.string.caption_condition, isMultiLine = false),
        Price(R.string.caption_price, isMultiLine = false),
        ShippingFee(R.string.caption_shipping_fee, isMultiLine = false),
        Status(R.string.caption_status, isMultiLine = false),
    }

    /**
     * Compares the delegated entry sets, so distinct instances holding the same pairs are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadOnlySearchFilterMap) return false
        return entries == other.entries
    }

    override fun hashCode(): Int = entries.hashCode()
}
