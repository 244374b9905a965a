/*
 * Places the measured tabs left to right starting at startOffset, each at the top of the row. It
 * draws the indicator at the bottom under the selected tab, with its alpha taken from the page
 * offset.
 */
package app.home.tabs

import androidx.compose.ui.layout.Placeable

internal class TimelineRowLayout(
    private val startOffset: Int,
    private val items: List<Placeable>,
    private val selectedItem: Placeable,
    private val nextItem: Placeable,
    private val layoutHeight: Int,
    private val pageOffset: TimelinePagePosition
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        val itemCount = items.size
        var x = startOffset
        for (i in 0 until itemCount) {
            val current = items[i]
            with(layoutScope) { current.placeRelative(x, 0) }
            // Compared by identity with the instance measured for the current page, so only that
            // placeable gets the indicator.
            if (current === selectedItem) {
                // The next item sits at the bottom of the row and fades with the page offset.
                val nextHeight = nextItem.height
                with(layoutScope) {
                    nextItem.placeRelativeWithLayer(
                        x,
                        layoutHeight - nextHeight,
                        layerBlock = AlphaPlacement(pageOffset)
                    )
                }
            }
            // Widths add up with no gap, so each tab starts where the previous one ends.
            x += current.width
        }
    }
}
