/*
 * Tracks a circular pager's position as a current page plus a pixel offset within that page, and
 * serves as both its scrollable state and its fling behavior. Every delta passes through onScroll,
 * which wraps the position around the total width so that moving past the last page leads back to
 * the first. Flings and animateToPage animate toward page boundaries and then clear the leftover
 * offset. Page count and page size are held in public mutable states that this class reads but
 * never writes, and the pixel position and page index are derived from them.
 */
package app.ui

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.round
import kotlin.math.roundToInt

class PagerState(
    currentPage: Int = 0
) : ScrollableState, FlingBehavior {

    val pageCountState = mutableIntStateOf(0)

    val pageCount: Int
        get() = pageCountState.intValue
    /**
     * The setter is private, so the page changes only through scrolling, flinging or the Saver.
     */
    var currentPage: Int
        get() = currentPageState.intValue
        private set(value) {
            currentPageState.intValue = value
        }
    /**
     * Offset as a fraction of a page: a 150 px offset with 300 px pages gives 0.5. A zero page
     * size yields 0 instead of dividing by zero, and the setter then stores 0.
     */
    var currentPageOffsetFraction: Float
        get() {
            val pageSize = pageSizeState.intValue
            return if (pageSize == 0) 0f else pageOffsetState.floatValue / pageSize
        }
        private set(value) {
            pageOffsetState.floatValue = value * pageSizeState.intValue
        }

    internal val currentPageState = mutableIntStateOf(currentPage)
    private val pageOffsetState = mutableFloatStateOf(0f)
    val pageSizeState = mutableIntStateOf(0)
    /**
     * Absolute position in pixels: page 2 with 300 px pages and a 45 px offset gives 645.
     */
    internal val offsetFraction = derivedStateOf {
        currentPageState.intValue.toFloat() * pageSizeState.intValue + pageOffsetState.floatValue
    }
    /**
     * Whole page index rounded toward zero, so 645 / 300 = 2.15 gives 2.
     */
    internal val pageIndexState = derivedStateOf {
        val value = offsetFraction.value / pageSizeState.intValue
        (if (value < .0) Math.ceil(value.toDouble()) else Math.floor(value.toDouble())).toFloat()
    }
    private val snapTargetState = derivedStateOf {
        pageIndexState.value * pageSizeState.intValue - offsetFraction.value
    }

    /**
     * Velocity magnitude a fling must exceed to move to the next or previous boundary instead of
     * rounding to the nearest one.
     */
    var flingThreshold = 0
    val interactionSource = MutableInteractionSource()
    /**
     * Every delta, whether it comes from the user or from the page methods below, is applied by
     * onScroll.
     */
    private val scrollableState = ScrollableState(::onScroll)
    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress
    /**
     * Both directions stay open whenever there is more than one page, because the position wraps
     * around.
     */
    override val canScrollForward
        get() = pageCount > 1
    override val canScrollBackward
        get() = pageCount > 1
    var hasPendingScroll = false
    var userScrollEnabled = true
    /**
     * Set only while animateToPage or scrollToPage runs, so that onScroll accepts their deltas
     * even when userScrollEnabled is false; the finally blocks reset it if the animation is
     * cancelled.
     */
    private var isProgrammaticScroll = false

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) = scrollableState.scroll(scrollPriority, block)

    override fun dispatchRawDelta(delta: Float) = scrollableState.dispatchRawDelta(delta)

    /**
     * Chooses the boundary from the velocity. With 300 px pages at position 645 (fraction 2.15), a
     * velocity below -flingThreshold floors to page 2 and scrolls -45. A velocity above the
     * threshold ceils to page 3 and scrolls 255, and anything else rounds to page 2.
     */
    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // A disabled or single-page pager consumes none of the velocity.
        if (!userScrollEnabled || pageCount <= 1) return initialVelocity
        val position = scrollPosition()
        val pageMoveFraction = position / pageSizeState.intValue
        val currentVelocity = if (initialVelocity < -flingThreshold) floor(pageMoveFraction)
        else if (initialVelocity > flingThreshold) ceil(pageMoveFraction) else round(pageMoveFraction)
        val targetPageOffsetToScroll = currentVelocity * pageSizeState.intValue - position
        // When the pager already sits on the boundary, the velocity is returned unconsumed.
        if (targetPageOffsetToScroll == 0f) return initialVelocity
        var consumedScroll = 0f
        val startVelocity = AnimationState(initialValue = 0f, initialVelocity = initialVelocity)
        // The animated value is the total distance so far, so scrollBy is given only the increment
        // since the previous frame, tracked in consumedScroll.
        startVelocity.animateTo(targetPageOffsetToScroll, scrollAnimationSpec) {
            scrollBy(value - consumedScroll)
            consumedScroll = value
        }
        // The fling ends on a page boundary
        currentPageOffsetFraction = 0f
        return 0f
    }

    /**
     * Takes the shortest way around the ring by shifting page*size by +1, 0 and -1 full widths and
     * keeping the candidate nearest the start. For example, with 5 pages of 300 px at start 1200,
     * page 0 gives deltas 300, -1200 and -2700, so it scrolls forward 300.
     */
    suspend fun animateToPage(page: Int, animationSpec: AnimationSpec<Float>) {
        // Requesting the current page returns without animating; an out-of-range page throws.
        if (!isPageInRange(page)) return
        val start = scrollPosition()
        val size = pageSizeState.intValue * pageCount
        var target = pageSizeState.intValue * page + size
        // Line the target up closest to the start offset
        var closestTarget = target - start
        repeat(2) {
            target -= size
            val newAcc = target - start
            if (abs(newAcc) < abs(closestTarget)) closestTarget = newAcc
        }
        isProgrammaticScroll = true
        try {
            animateScrollBy(closestTarget, animationSpec)
        } finally {
            isProgrammaticScroll = false
        }
        // Rests the pager exactly on the page once the animation has finished.
        currentPageOffsetFraction = 0f
    }

    /**
     * Jumps in a single scroll by the direct pixel difference without choosing the shorter
     * direction, so going from page 4 to page 0 with 300 px pages scrolls -1200.
     */
    suspend fun scrollToPage(page: Int) {
        if (!isPageInRange(page)) return
        isProgrammaticScroll = true
        try {
            scroll {
                scrollBy(pageSizeState.intValue * page - scrollPosition())
            }
        } finally {
            isProgrammaticScroll = false
        }
    }

    private fun scrollPosition() =
        (pageSizeState.intValue * currentPageState.intValue).toFloat() + pageOffsetState.floatValue

    /**
     * Adds or subtracts one full width to keep the position within the ring and rounds to the
     * nearest page, so the stored offset can be negative. With 3 pages of 300 px and position 850,
     * the page rounds to 3, becomes 3 % 3 = 0, and the offset is 850 - 900 = -50.
     */
    private fun onScroll(distance: Float): Float {
        // Returning 0 reports that nothing was consumed when user scrolling is off with no
        // programmatic scroll running, or when there is at most one page.
        if ((!userScrollEnabled && !isProgrammaticScroll) || pageCount <= 1) return 0f
        var targetPageOffset = scrollPosition() + distance
        val maxPageOffset = (pageSizeState.intValue * pageCount).toFloat()
        targetPageOffset = if (targetPageOffset < 0f) {
            targetPageOffset + maxPageOffset
        } else if (targetPageOffset >= maxPageOffset) {
            targetPageOffset - maxPageOffset
        } else targetPageOffset
        val targetPage = (targetPageOffset / pageSizeState.intValue).roundToInt()
        currentPage = targetPage % pageCount
        pageOffsetState.floatValue = targetPageOffset - targetPage * pageSizeState.intValue
        return distance
    }

    /**
     * The current page is checked first, so it yields false even when pageCount is 0; any other
     * index outside 0 until pageCount throws.
     */
    private fun isPageInRange(newPage: Int): Boolean = when (newPage) {
        currentPage -> false
        !in 0..<pageCount -> throw IllegalArgumentException("page $newPage is not within the range 0 to ${pageCount - 1}")
        else -> true
    }

    companion object {
        /**
         * A visibility threshold of 0.5 ends the fling animation within half a pixel of its
         * target.
         */
        val scrollAnimationSpec: AnimationSpec<Float> = spring(
            stiffness = 400f,
            visibilityThreshold = 0.5f
        )
        /**
         * Stores the page and the offset fraction as a Pair; restore builds a fresh state and
         * assigns them through the private setters.
         */
        val Saver: Saver<PagerState, *> = Saver(
            save = { Pair(it.currentPage, it.currentPageOffsetFraction) },
            restore = {
                PagerState().apply {
                    currentPage = it.first
                    currentPageOffsetFraction = it.second
                }
            }
        )
    }
}
