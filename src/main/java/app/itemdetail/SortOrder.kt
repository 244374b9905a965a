/*
 * Each constant carries a descending sort clause string for one column.
 */
package app.itemdetail

enum class SortOrder(val value: String) {
    ID_DESC("_id DESC"),
    DATE_MODIFIED_DESC("date_modified DESC")
}
