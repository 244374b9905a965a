/*
 * Handles a filter-clear tap for one item category. It first logs a SearchResultClick event
 * labelled with the category's section label, then asks the view model to update the search
 * condition with a reset object chosen by category. Every branch passes filterCleared = true and
 * differs only in the update object.
 */
package jp.co.ixralia.fril.ui.search

import analytics.SearchResultClick
import search.ItemCategory
import search.ResetSearchBrand
import search.ResetSearchCategory
import app.search.ui.ResetSearchKeyword
import app.search.ui.ResetSearchPrice
import search.ResetSearchSize
import app.search.ui.ResetSearchSort
import app.search.ui.SearchConditionReset
import app.search.ui.SearchConditionRestore
import search.sectionLabel

internal class FilterClearHandler(private val receiver: SearchViewModel) : (ItemCategory) -> Unit {
  override fun invoke(category: ItemCategory) {
    receiver.analyticsTracker.track(
        SearchResultClick(category.sectionLabel(), "1", "click_search_result_filter_clear"),
    )
    // Adding a category means adding a branch here with its own update; a category without a
    // branch is tracked but changes nothing.
    when (category) {
      ItemCategory.AnonymousShipping -> {
        receiver.updateSearchCondition(filterCleared = true, update = ResetSearchSort())
      }
      ItemCategory.SuperKangen -> {
        receiver.updateSearchCondition(filterCleared = true, update = ResetSearchPrice())
      }
      ItemCategory.Condition -> {
        receiver.updateSearchCondition(filterCleared = true, update = ResetSearchKeyword())
      }
      ItemCategory.Category -> {
        receiver.updateSearchCondition(filterCleared = true, update = ResetSearchCategory())
      }
      ItemCategory.Size -> {
        receiver.updateSearchCondition(filterCleared = true, update = ResetSearchSize())
      }
      ItemCategory.Brand -> {
        receiver.updateSearchCondition(filterCleared = true, update = ResetSearchBrand())
      }
      ItemCategory.Color -> {
        receiver.updateSearchCondition(filterCleared = true, update = SearchConditionRestore())
      }
      ItemCategory.OfficialShop -> {
        receiver.updateSearchCondition(filterCleared = true, update = SearchConditionReset())
      }
    }
  }
}
