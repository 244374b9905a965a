package app.search

/**
 * How a search was started (typed keyword, history, suggestion, hashtag, ...); the search result
 * screen takes it as an intent extra and logs it by its toLogName().
 */
enum class SearchType2 {
    KEYWORD,
    HISTORY,
    SUGGESTION,
    HASHTAG,
    BRAND,
    CATEGORY,
    SAVED_SEARCH_CONDITION,
    URL,
    DETAIL_SEARCH,
    MY_LIST_TAB,
    ENHANCED_FILTER
}
