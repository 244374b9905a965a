/*
 * Turns the owner's counter into an on/off signal and reacts to each change. While the count is
 * above zero, the animatable animates to 1 with the owner's current animationSpec; otherwise it
 * snaps to 0.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal class AnimationLaunchBlock(
    private val owner: AnimatedCounter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // distinctUntilChanged keeps a count moving from 1 to 2, both true, from restarting the
        // animation.
        val activityFlow = CountToBoolFlow(owner.counter).distinctUntilChanged()
        // collectLatest cancels an unfinished animateTo when the signal flips to false, so the
        // snap to 0 is not delayed.
        activityFlow.collectLatest(FadeAnimationBlock(owner))
    }

    class FadeAnimationBlock(
        private val owner: AnimatedCounter
    ) : suspend (Boolean) -> Unit {
        override suspend fun invoke(active: Boolean) {
            if (active) {
                owner.animatable.animateTo(1.0f, owner.animationSpec)
            } else {
                owner.animatable.snapTo(0.0f)
            }
        }
    }

    class CountToBoolFlow(
        private val counter: MutableStateFlow<Int>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            counter.collect(CountToBoolCollector<Int>(collector))
        }
    }

    // Emits true while the counter is above zero.
    class CountToBoolCollector<T>(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            downstream.emit((value as Number).toInt() > 0)
        }
    }
}
