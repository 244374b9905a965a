/*
 * Outcome of loading one page: the items with the next cursor, or the caught exception.
 */
package purchase.paging

sealed class PagingResult<T, U> {
    data class Page<T, U> internal constructor(
        val data: List<U>,
        val nextKey: PurchaseItemPagingInfo?,
        val hasNext: Boolean
    ) : PagingResult<T, U>()
    data class Error<T, U> internal constructor(val throwable: Exception) : PagingResult<T, U>()

}
