/*
 * Item statuses with their raw strings. ALL has a null raw value.
 */
package app.items3

enum class ItemStatus(val rawValue: String?) {
	SELLING("selling"),
	SOLD_OUT("sold_out"),
	ALL(null)
}
