/*
 * Maps each sort order straight to a fixed Japanese label, bypassing the string resource in
 * nameResId.
 */
package app.listing4

val SearchSortOrder.displayName get() = when (this) {
    SearchSortOrder.RELEVANCE -> "おすすめ順"
    SearchSortOrder.CREATED_DATE_DESC -> "新しい順"
    SearchSortOrder.CREATED_DATE_ASC -> "古い順"
    SearchSortOrder.PRICE_ASC -> "価格が安い順"
    SearchSortOrder.PRICE_DESC -> "価格が高い順"
    SearchSortOrder.LIKE_COUNT_DESC -> "いいねが多い順"
}
