/*
 * A year and month whose string form is its display label.
 */
package app.point.history

data class PointMonth(val year: Int, val month: Int, val label: String) {
    override fun toString() = label
}
