package app.ui

import androidx.compose.ui.Modifier
import kotlin.math.tan

internal class ShimmerNode : Modifier.Node(), r1.E_2, r1.s_2, r1.h_2, r1.q0_2 {

    var color: Long = 0L
    var offsetFraction = 0f

    var animation: AnimationHandle? = null

    override fun p1.O_2.I(measurable: p1.K_2, constraints: Long): p1.M_2 {
        val placeable = measurable.I(constraints)
        return p1.O_2.T0(this, placeable.a_5, placeable.b, CategoryEvent(placeable))
    }

    override fun r1.K_2.D() {
        E1()

        var sweepColor = color
        // The value 16L is treated as the unspecified color sentinel.
        if (sweepColor == 16L) {
            // Unspecified color: fall back to a faint tint of the current content color.
            sweepColor = Z0.n0_2.b(0.05f, (r1.i_2.a(this@ShimmerNode, B0.t0_2.a_5) as Z0.n0_2).a)
        }

        val canvasScope = this.a
        // The band width is a fraction of the canvas width, so offsetFraction 0.5 on a 200 px
        // canvas gives 100 px.
        val bandWidth = Y0.k_2.d(canvasScope.i()) * offsetFraction
        val width = Y0.k_2.d(canvasScope.i())
        val height = Y0.k_2.b(canvasScope.i())

        // Sweep angle of 60 degrees, in radians.
        val angle = 1.0471976f.toDouble()
        // The distance must cover the width, the band and the horizontal run of a 60 degree slant
        // over the full height. For example, height 100 px gives about 57.7 px of slant.
        val travel = height / tan(angle).toFloat() + width + bandWidth
        // The animation must be set before drawing, since the !! throws otherwise.
        val progress = animation!!.fraction() * travel

        // The sweep color forms a narrow band between the two edge colors.
        val edgeColor = Z0.n0_2.f
        // Stops 0.48 and 0.52 keep the solid sweep color to the middle 4% of the gradient.
        val sweepColors = arrayOf(
            0f to Z0.n0_2(edgeColor),
            0.48f to Z0.n0_2(sweepColor),
            0.52f to Z0.n0_2(sweepColor),
            1f to Z0.n0_2(edgeColor),
        )

        val brush = Z0.e0_2.a_2.a(
            sweepColors,
            Y0.f_2.a(progress - bandWidth, -bandWidth / tan(angle).toFloat()),
            Y0.f_2.a(progress, 0f),
            0,
        )

        b1.e_2.o1(this, brush, 0L, 0L, 0f, null, null, 9, 62)
    }

    /**
     * This registers the observer first, then calls stop on the current animation, which must be
     * non-null here.
     */
    override fun onAttach() {
        r1.r0_2.a(this, LoadState2(this))

        animation!!.stop()
    }

    /**
     * The handle is cleared after start, so any later attach or draw without a new handle throws.
     */
    override fun onDetach() {
        animation!!.start()
        animation = null
    }

    /**
     * This resets by running the detach steps and then the attach steps in that order.
     */
    override fun e1() {
        onDetach()
        onAttach()
    }
}
