/*
 * Collector that ignores false values; each true value calls ch.j_2.b with owner.sweepProgress and
 * a block that runs d0.b_2.c on owner.animatable toward 1f.
 */
package app.ui

import kotlinx.coroutines.flow.FlowCollector

private class VisibilityCollector(
    private val owner: GradientSweepPainter,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            ch.j_2.b(owner.sweepProgress) { spec: d0.M_2 ->
                d0.b_2.c(owner.animatable, 1f, spec, null, 12)
            }
        }
    }
}
