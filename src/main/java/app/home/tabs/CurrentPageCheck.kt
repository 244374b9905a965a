/*
 * Tells whether a tab's index equals the page index held in the upper 32 bits of the packed pager
 * position.
 */
package app.home.tabs

internal class CurrentPageCheck(
    private val index: Int,
    private val pagePosition: () -> TimelinePagePosition
) : () -> Boolean {
    override fun invoke(): Boolean {
        val value = pagePosition().value
        val currentPage = (value shr 32).toInt()
        return index == currentPage
    }
}
