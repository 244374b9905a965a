/*
 * Gives each SearchType2 case a fixed log string. The when has no else branch, so it compiles only
 * while every case is listed, and a new case needs its own string here.
 */
package app.search

internal fun SearchType2.toLogName() = when(this) {
    SearchType2.KEYWORD -> "input_keyword"
    SearchType2.HISTORY -> "recent_keyword"
    SearchType2.SUGGESTION -> "auto_complete"
    SearchType2.HASHTAG -> "click_hashtag"
    SearchType2.BRAND -> "search_brand"
    SearchType2.CATEGORY -> "search_category"
    SearchType2.SAVED_SEARCH_CONDITION -> "saved_query"
    SearchType2.URL -> "url_query"
    SearchType2.DETAIL_SEARCH -> "search_detail"
    SearchType2.MY_LIST_TAB -> "mylisttab"
    SearchType2.ENHANCED_FILTER -> "enhanced_filter"
}
