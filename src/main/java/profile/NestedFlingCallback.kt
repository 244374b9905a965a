package profile

/**
 * Calls onClick on every scroll pass and consumes nothing, so scrolling still reaches the grid.
 */
internal class NestedFlingCallback(
    private val onClick: () -> Unit
) : k1.a_2 {
    override fun u1(consumed: Long, available: Long, source: Int): Long {
        onClick()
        // Zero means no scroll offset was consumed here.
        return 0L
    }
}
