/*
 * What SizeListScreen reads: load status, title parts and list rows.
 */
package app.sizegroup

/** State for [SizeListScreen] */
interface SizeListUiState<T> {
    val loadState: LoadStatus
    val title: String
    val subtitle: String
    val items: List<T>
}
