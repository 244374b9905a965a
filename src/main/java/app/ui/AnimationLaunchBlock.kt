package app.ui

internal class AnimationLaunchBlock(
    private val owner: AnimatedCounter
) : suspend (Zg.J_2) -> Unit {

    override suspend fun invoke(scope: Zg.J_2) {
        // Maps each counter value to a boolean so the fade block only reacts to the active/idle
        // flag.
        val activityFlow = ch.j_2.c(CountToBoolFlow(owner.counter))
        ch.j_2.b(activityFlow, FadeAnimationBlock(owner))
    }

    class FadeAnimationBlock(
        private val owner: AnimatedCounter
    ) : suspend (Boolean) -> Unit {
        /**
         * Active means the counter is above zero; the animation runs towards 1 then, otherwise the
         * value snaps to 0.
         */
        override suspend fun invoke(active: Boolean) {
            if (active) {
                d0.b_2.c(owner.animatable, 1.0f, owner.animationSpec, null, 12)
            } else {
                owner.animatable.f(0.0f)
            }
        }
    }

    class CountToBoolFlow(
        private val counter: ch.q0_2
    ) : ch.h_2<Boolean> {
        override suspend fun a(collector: ch.i_2<Boolean>) {
            counter.a(CountToBoolCollector<Any?>(collector))
        }
    }

    // Emits true while the counter is above zero.
    class CountToBoolCollector<T>(
        private val downstream: ch.i_2<Boolean>
    ) : ch.i_2<T> {
        /**
         * Counter values are numbers; for example 2 gives true, 0 and -1 give false.
         */
        override suspend fun c(value: T) {
            downstream.c((value as Number).toInt() > 0)
        }
    }
}
