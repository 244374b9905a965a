/*
 * One page of items, possibly null, plus whether more follow.
 */
package app.paging

data class PagedContent<T : Any>(
    val page: List<T>?,
    val hasNext: Boolean,
)
