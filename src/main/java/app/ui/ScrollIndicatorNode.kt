/*
 * Draws a scrollbar thumb over its content, shown only while nested scrolling happens below it. A
 * delegated FlingStopConnection pushes an event into scrollEvents for each reported scroll.
 * onAttach turns that stream into visibility: it snaps alpha to 1 and fades it to 0 once a full
 * scroll delay passes with no new event. The thumb geometry comes from diffParams inside a
 * derivedStateOf over the drawn size and layout direction, which draw and the layout-direction
 * observer keep current.
 */
package app.ui

import android.view.ViewConfiguration
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.input.nestedscroll.nestedScrollModifierNode
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * diffParams receives the drawn size, the reverse flag and a flag for horizontal RTL, and returns
 * the thumb geometry or null for no thumb.
 */
internal class ScrollIndicatorNode(
    private var orientation: Orientation,
    private var reverseScrolling: Boolean,
    private var thumbColor: Color,
    diffParams: (Size, Boolean, Boolean) -> ScrollbarDrawParams?,
) : DelegatingNode(), DrawModifierNode, CompositionLocalConsumerModifierNode, ObserverModifierNode {
    /**
     * update assigns this, and init calls update, so draw never reads it unset.
     */
    private lateinit var drawParams: State<ScrollbarDrawParams?>

    /**
     * With one extra buffer slot and DROP_OLDEST, emitting never suspends. A burst of scrolls
     * collapses into a single pending event, which is enough because events carry only Unit.
     */
    private val scrollEvents = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Starts hidden, and the animation counts as finished within 0.01 of its target.
     */
    private val alpha = Animatable(0f, 0.01f)

    /**
     * Stays Unspecified until the first draw records a real size.
     */
    internal val currentSize = mutableStateOf(Size.Unspecified)
    internal val layoutDirection = mutableStateOf(LayoutDirection.Ltr)

    init {
        // Nested scrolling below this node is reported through scrollEvents.
        delegate(nestedScrollModifierNode(FlingStopConnection({ orientation }, scrollEvents), null))
        update(orientation, reverseScrolling, thumbColor, diffParams)
    }

    override fun ContentDrawScope.draw() {
        val localCurrentSize = size
        // Recording the size here feeds drawParams, so the thumb geometry is recomputed when the
        // node is resized.
        currentSize.value = localCurrentSize

        // The content is drawn first, so the thumb paints on top of it.
        drawContent()

        val alphaVal = alpha.value
        // When fully faded, nothing is drawn and drawParams is not even evaluated.
        if (alphaVal == 0f) {
            return
        }

        val params = drawParams.value ?: return

        val currentOrientation = orientation
        val thumbColor = thumbColor
        // Despite its name, this is the thumb's cross-axis thickness in pixels.
        val contentSize = ScrollbarThickness.toPx()

        val isHorizontal = currentOrientation == Orientation.Horizontal
        val reversed = params.reverseDirection
        val alignEnd = params.atEnd
        val thumbLength = params.thumbLength
        val thumbOffset = params.thumbOffset

        drawRect(
            color = thumbColor,
            topLeft = if (isHorizontal) {
                Offset(
                    x = if (reversed) {
                        // Reversed offsets are measured from the right. With width 300, offset 50
                        // and length 100, x = 150, so the thumb spans 150 to 250 and ends 50 px
                        // from the right edge.
                        localCurrentSize.width - thumbOffset - thumbLength
                    } else {
                        thumbOffset
                    },
                    y = if (alignEnd) {
                        // The thumb hugs the bottom edge. With height 200 and thickness 4, y =
                        // 196.
                        localCurrentSize.height - contentSize
                    } else {
                        0f
                    },
                )
            } else {
                Offset(
                    x = if (alignEnd) {
                        localCurrentSize.width - contentSize
                    } else {
                        0f
                    },
                    y = if (reversed) {
                        // This mirrors the horizontal case, measuring the offset from the bottom
                        // edge.
                        localCurrentSize.height - thumbOffset - thumbLength
                    } else {
                        thumbOffset
                    },
                )
            },
            size = if (isHorizontal) {
                Size(thumbLength, contentSize)
            } else {
                Size(contentSize, thumbLength)
            },
            alpha = alphaVal,
        )
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onAttach() {
        // Reading LocalLayoutDirection inside observeReads makes a later change call
        // onObservedReadsChanged.
        observeReads { layoutDirection.value = currentValueOf(LocalLayoutDirection) }
        // This runs in the node's coroutineScope, so collection stops when the node detaches.
        coroutineScope.launch {
            // Each scroll shows the indicator, which fades out after the scroll delay.
            scrollEvents
                .transformLatest<Unit, Boolean> {
                    // transformLatest cancels the pending delay on each new event, so false comes
                    // only after a full quiet delay. distinctUntilChanged then drops the repeated
                    // true values that continuous scrolling produces.
                    emit(true)
                    delay(ViewConfiguration.getScrollDefaultDelay().toLong())
                    emit(false)
                }
                .distinctUntilChanged()
                .collectLatest { visible ->
                    if (!visible) {
                        // collectLatest cancels this fade if visibility turns true again, and
                        // snapTo then restores full opacity at once.
                        alpha.animateTo(
                            targetValue = 0f,
                            animationSpec = fadeSpec,
                        )
                    } else {
                        alpha.snapTo(1f)
                    }
                }
        }
    }

    /**
     * The derived state captures these parameter values and reads currentSize and layoutDirection,
     * so changing either of those recomputes the geometry. The third argument is true only for
     * horizontal scrolling under RTL.
     */
    fun update(
        orientation: Orientation,
        reverseScrolling: Boolean,
        thumbColor: Color,
        diffParams: (Size, Boolean, Boolean) -> ScrollbarDrawParams?,
    ) {
        this.orientation = orientation
        this.reverseScrolling = reverseScrolling
        this.thumbColor = thumbColor
        drawParams = derivedStateOf {
            diffParams(
                currentSize.value,
                reverseScrolling,
                orientation == Orientation.Horizontal && layoutDirection.value == LayoutDirection.Rtl,
            )
        }
    }

    /**
     * Runs after LocalLayoutDirection changes. Reading it again inside observeReads both updates
     * the state and keeps observing future changes.
     */
    override fun onObservedReadsChanged() {
        observeReads { layoutDirection.value = currentValueOf(LocalLayoutDirection) }
    }
}
