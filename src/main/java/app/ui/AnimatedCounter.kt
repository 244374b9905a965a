package app.ui

internal class AnimatedCounter(
    val coroutineScope: fh.e_2,
    var animationSpec: d0.M_2<Float>
) : AnimationHandle {
    // Number of active requests; above zero the progress animates towards 1.
    val counter: ch.q0_2 = ch.r0_2.a(0)
    val animatable: d0.b_2<Float, d0.p_2> = d0.d_2.a(0.0f, 0.01f)
    var job: Zg.R0_2? = null

    init {
        job?.f(null)
        // Cancels any earlier job before launching the collector that drives the animation.
        job = Zg.g_2.c(coroutineScope, null, null, AnimationLaunchBlock(this), 3)
    }

    override fun start() {
        // Compare-and-set loop retries until the decrement applies atomically against concurrent
        // updates.
        do {
            val current = counter.getValue()
        } while (!counter.i(current, (current as Number).toInt() - 1))
    }

    override fun stop() {
        // Same retry loop for the increment; a value above zero makes the progress animate towards
        // 1.
        do {
            val current = counter.getValue()
        } while (!counter.i(current, (current as Number).toInt() + 1))
    }

    override fun currentProgress(): Float {
        return (animatable.e() as Number).toFloat()
    }
}
