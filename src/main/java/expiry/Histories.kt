/*
 * Holds history entries as plain fields, with an empty list by default.
 */
package expiry

class Histories(
    val histories: List<History> = emptyList()
) {
    class History(
        val label: String?,
        val detail: String?,
        val source: String?,
        val count: Int,
        val index: Int
    )
}
