/*
 * Looks up a string by position; an out-of-range index throws IndexOutOfBoundsException.
 */
package app.listing2

class ListItemReference(
    private val list: List<String>,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        return list[index]
    }
}
