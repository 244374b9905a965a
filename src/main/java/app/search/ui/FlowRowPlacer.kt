package app.search.ui

import androidx.compose.ui.layout.Placeable

// Places each row left to right and stacks the rows by their tallest child.
class FlowRowPlacer(private val rows: ArrayList<List<Placeable>>) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layout: Placeable.PlacementScope) {
        var topY = 0
        rows.forEach { row ->
            var startX = 0
            row.forEach { placeable ->
                with(layout) { placeable.place(startX, topY) }
                startX += placeable.width
            }
            // Advances by the tallest child, as measurement sums them; an empty row adds nothing.
            topY += row.maxOfOrNull { it.height } ?: 0
        }
    }
}
