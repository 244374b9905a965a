/*
 * Callback that appends each item's operation result to list in call order, keeping null results.
 */
package app.json

class ListCollector(
    val list: ArrayList<Any?>,
    val operation: (Any) -> Any?
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        list.add(operation.invoke(it))
    }
}
