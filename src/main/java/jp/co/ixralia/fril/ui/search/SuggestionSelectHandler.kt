/*
 * Handles picking a suggestion. It sets the search text, suppresses input reflection until the
 * field regains focus, and runs the search. It then records the chosen keyword and, when the view
 * model has a keyword, sends autocomplete tracking. Afterwards it zeroes the pending-search count.
 */
package jp.co.ixralia.fril.ui.search

import analytics.TrackingParameters
import textinput.ComposeState

internal class SuggestionSelectHandler(private val receiver: SearchViewModel) : (Int, String) -> Unit {
  override fun invoke(index: Int, text: String) {
    val newValue: ComposeState = ComposeState(text, 6, 0L)
    receiver.uiState.searchText.value = newValue
    receiver.suppressSearch = true
    receiver.search()
    // The recorded suggestion comes from the keywords list by index, so index must be in range;
    // text only fills the field.
    val selected: String = receiver.uiState.getKeywords()[index] as String
    receiver.selectedSuggestion = selected
    val keyword: String? = receiver.keyword
    if (keyword != null) {
      receiver.eventSink.send(
          TrackingParameters.AutocompleteParameters(
              categoryIds = receiver.categoryIds,
              brandIds = receiver.brandIds,
              colorIds = receiver.colorIds,
              conditionIds = receiver.conditionIds,
              keyword = keyword,
              searchText = receiver.searchText,
              searchDate = receiver.searchDate,
              autoCompleteType = null,
              pendingSearchCount = receiver.pendingSearchCount,
              suggestion = selected,
              selectedSuggestionPosition = index
          ),
      )
    }
    // Runs whether or not tracking was sent, so counting starts over after every selection.
    receiver.pendingSearchCount = 0
  }
}
