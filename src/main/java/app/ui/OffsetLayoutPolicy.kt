package app.ui

import androidx.compose.runtime.State

private class OffsetLayoutPolicy(
    private val progress: State<Float>,
) : p1.L_2 {
    override fun p1.O_2.j(measurables: List<p1.K_2>, constraints: Long): p1.M_2 {
        // The first measurable is required. The second is optional and is measured to the first
        // one's exact width with its height bounded by the first.
        val deleteCell = measurables[0].I(constraints)
        val deleteMessageText = measurables.getOrNull(1)?.I(M1.c_2.b(0, deleteCell.a_5, deleteCell.b, 5))

        // The layout always takes the first child's size, so the optional second child never
        // enlarges it.
        return p1.O_2.T0(
            this,
            deleteCell.a_5,
            deleteCell.b,
            KarteTracker(
                content = deleteCell,
                messageText = deleteMessageText,
                progress = progress,
            ),
        )
    }
}
