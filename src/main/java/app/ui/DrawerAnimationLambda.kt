/*
 * Moves a drawer's visibility, alpha and scale in step with a stream of swipe events, then settles
 * it once the stream ends. invoke sends each event to DrawerProgressCollector. The collector eases
 * the event's progress and interpolates toward bounds it reads from shared FloatRef holders. These
 * holders are read again on every event, so the caller can move the bounds while a swipe is
 * running. On cancellation the state is reset. On every exit the drawer may animate back, and then
 * finisher closes it.
 */
package app.ui

import animation.AnimationRunner
import events.SwipeEvent
import java.util.concurrent.CancellationException
import jobs.launchJob
import kotlin.jvm.internal.Ref.FloatRef
import mathutil.Interpolation
import streams.EventSink
import streams.EventStream
import tasks.TaskScope

internal class DrawerAnimationLambda(
    private val drawerState: VisibilityState,
    private val scope: TaskScope,
    private val finisher: DismissState,
    private val animated: Boolean,
    private val drawerSide: DrawerSide,
    private val startPosition: FloatRef,
    private val endPosition: FloatRef,
    private val maxPosition: FloatRef,
) {

    suspend fun invoke(collector: EventStream<SwipeEvent>) {
        try {
            collector.collectInto(DrawerProgressCollector(drawerState, animated, drawerSide, startPosition, endPosition, maxPosition))
        } catch (ce: CancellationException) {
            // If the collection is cancelled, the drawer goes back to its resting values: visible
            // true, alpha 0 and scale 0.
            drawerState.visible.value = true
            drawerState.alpha.update(0f)
            drawerState.scale.update(0f)
        } finally {
            // The return animation starts from the alpha the drawer has now and runs to 0f. The
            // resting values are written again only after the animation.
            if (drawerState.isVisible()) {
                // Animate the offset back to zero, then restore the resting state
                scope.launchJob(block = {
                    AnimationRunner.animate(drawerState.alpha.read(), 0f, block = DrawerProgressUpdate(0, drawerState))
                    drawerState.visible.value = true
                    drawerState.alpha.update(0f)
                    drawerState.scale.update(0f)
                })
            }
            // This sits in finally, so it runs whether the stream completes, is cancelled or
            // throws.
            finisher.animateToClosed()
        }
    }

    internal class DrawerProgressCollector(
        private val drawerState: VisibilityState,
        private val animated: Boolean,
        private val drawerSide: DrawerSide,
        private val startPosition: FloatRef,
        private val endPosition: FloatRef,
        private val maxPosition: FloatRef,
    ) : EventSink<SwipeEvent> {

        override suspend fun send(value: SwipeEvent) {
            val flowProgress = DrawerAnimationDefaults.StandardEasing.transform(value.progress)
            val currentSwipeEdge = value.edge
            // An edge of 0 counts as a swipe from the origin side. Any other edge value is treated
            // as the opposite side.
            val isSwipingOri = currentSwipeEdge == 0
            val usableStartPos = startPosition.element
            val usableEndPos = endPosition.element
            val usableScalingPos = maxPosition.element
            val isStartEdgeBool = drawerSide == DrawerSide.Start
            // A worked case: with a Start drawer, edge 0 and animated false, both flags are true,
            // so the drawer is visible. Setting animated to true flips the result to false.
            val isLeftEdge = if (animated) {
                isSwipingOri != isStartEdgeBool
            } else {
                isSwipingOri == isStartEdgeBool
            }

            drawerState.visible.value = isLeftEdge

            // The visible flag is written on the line before, so this event's side decides whether
            // alpha moves toward the start bound or the end bound.
            val targetAlpha = Interpolation.interpolate(0f, if (drawerState.isVisible()) usableStartPos else usableEndPos, flowProgress)
            drawerState.alpha.update(targetAlpha)

            val targetScale = Interpolation.interpolate(0F, usableScalingPos, flowProgress)
            drawerState.scale.update(targetScale)
        }
    }
}
