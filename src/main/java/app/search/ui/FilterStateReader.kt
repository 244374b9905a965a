/*
 * Read-only view of the search filter state that extends NamedListSource. Its getters return lists
 * of options and items, or nullable values for selections that may be unset. There are no setters,
 * so implementers own how the state changes.
 */
package app.search.ui

import app.listing4.CategoryFilter
import app.listing4.PercentOption
import app.search.SearchCondition
import kotlin.Pair

interface FilterStateReader : NamedListSource {
    fun getBrandList(): List<Brand>

    fun getSearchCondition(): SearchCondition?

    fun getColorList(): List<ColorOption>

    fun getBarRequest(): BarRequest?

    fun getSizeList(): List<SizeOption>

    fun getPercentOption(): PercentOption?

    fun getPriceRange(): Pair<Price, Price>?

    fun getCategoryFilter(): CategoryFilter?

    fun getConditionList(): List<ConditionOption>

    fun getSelectedSizeGroupId(): Int?

    fun getItemList(): List<SearchItem>
}
