/*
 * Animates or snaps a float offset between 0 and the stored integer bound; starting a new page
 * animation cancels any running one through the tracked job.
 */
package app.ui

import androidx.compose.animation.core.animate
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withContext

class PagerController(
    initialOffset: Float = 0f,
    val circular: Boolean = true,
    val userScrollEnabled: Boolean = false
) {
    val offset = mutableIntStateOf(initialOffset.toInt())
    val animatable = mutableFloatStateOf(initialOffset)

    var animationJob: Job? = null

    suspend fun animateToPage(left: Boolean, velocity: Float) {
        animationJob?.cancel()
        animationJob = null

        // Left goes to 0; otherwise the target is the integer bound, for example -600f when offset
        // holds -600.
        val targetValue = (if (left) 0f else offset.intValue.toFloat())

        if (animatable.floatValue != targetValue) {
            // This is a child of the caller's job, so cancelling either the caller or animationJob
            // stops animate.
            val job = Job(currentCoroutineContext()[Job])
            animationJob = job

            withContext(job) {
                animate(
                    initialValue = animatable.floatValue,
                    targetValue = targetValue,
                    initialVelocity = velocity,
                    block = CallbackTarget(this@PagerController)
                )
            }

            job.complete()
            animationJob = null
        }
    }

    fun snapTo(newOffset: Float) {
        // Requires offset to be at most 0, or coerceIn throws; with offset -500, 20 becomes 0 and
        // -700 becomes -500.
        val clamped = newOffset.coerceIn(offset.intValue.toFloat(), 0f)
        animatable.floatValue = clamped
    }
}
