/*
 * Measures children into a vertical stack whose height adds each ungrouped child's height plus the
 * tallest child of every group, where a group is a run of consecutive children sharing a
 * ValueHolder index. For each child it also records a row height and a scroll contribution, and
 * the sum of those contributions sets the controller's lower offset bound. The animated offset is
 * clamped to that bound, then FlowArrangeLayout receives the measured children and both arrays to
 * place them.
 */
package app.ui

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastMap
import kotlin.jvm.internal.Ref

class FlowMeasurePolicy(
    private val layoutState: PagerController,
) : 
MeasurePolicy {
    override fun MeasureScope.measure(
        measureables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Every child gets the parent's constraints unchanged; parent data that is not a
        // ValueHolder becomes null, which makes the child ungrouped.
        val mapped = measureables.fastMap { measurable ->
            Pair(
                measurable.measure(constraints),
                (measurable.parentData as? ValueHolder)
            )
        }
        val totalHeight = Ref.IntRef()
        val heights = IntArray(mapped.size)
        val offsets = IntArray(mapped.size)
        // Items of one group share the tallest item's height; pinned items add nothing to the scrollable range.
        var scrollableHeight = 0
        var groupStart = -1
        var group: Int? = null
        var groupHeight = 0
        var pinnedHeight = 0
        // Runs one step past the last child, so the padded null pair closes any open group before
        // the break.
        for (index in 0..mapped.size) {
            val (placeable, data) = mapped.getOrNull(index) ?: (null to null)
            if (data?.index != group) {
                if (group != null) {
                    totalHeight.element += groupHeight
                    // Example: a group with a pinned child of height 40 and a normal child of
                    // height 100 gives both children height 100 and scroll 60.
                    val groupScroll = groupHeight - pinnedHeight
                    scrollableHeight += groupScroll
                    if (index > 0) {
                        for (i in groupStart until index) {
                            heights[i] = groupHeight
                            offsets[i] = groupScroll
                        }
                    }
                }
                group = data?.index
                groupStart = index
                groupHeight = 0
                pinnedHeight = 0
            }
            if (placeable == null) {
                break
            }
            if (group == null) {
                totalHeight.element += placeable.height
                heights[index] = placeable.height
                val behavior = data?.layout ?: ScrollBehavior.default()
                val scroll = if (behavior == ScrollBehavior.Pin) 0 else placeable.height
                scrollableHeight += scroll
                offsets[index] = scroll
            } else {
                // Grouped children only update the running maxima; their array entries are written
                // when the group closes.
                if (placeable.height > groupHeight) {
                    groupHeight = placeable.height
                }
                val behavior = data?.layout ?: ScrollBehavior.default()
                if (behavior == ScrollBehavior.Pin) {
                    if (placeable.height > pinnedHeight) {
                        pinnedHeight = placeable.height
                    }
                }
            }
        }
        val minOffset = -scrollableHeight
        val state = layoutState
        val offset = state.animatable
        // Reading without observation keeps measuring from subscribing to the offset, and if the
        // content shrank the offset is pulled up to the new bound.
        val current = Snapshot.withoutReadObservation { offset.floatValue }
        if (current < minOffset.toFloat()) {
            offset.floatValue = minOffset.toFloat()
        }
        state.offset.intValue = minOffset
        return layout(
            constraints.maxWidth,
            totalHeight.element,
            placementBlock = FlowArrangeLayout(
                layoutState,
                totalHeight,
                ArrayList(mapped),
                heights,
                offsets
            )
        )
    }
    /**
     * Clips to a full-width rectangle that starts at offset and is shorter by gap, so height 200,
     * offset 20 and gap 30 span y 20 to 190.
     */
    public class OffsetShape(
        private val offset: Int,
        private val gap: Int,
    ) : 
    Shape {
        override fun createOutline(
            size: Size,
            layoutDirection: LayoutDirection,
            density: Density
        ): Outline {
            return Outline.Rectangle(
                Rect(Offset(0f, this@OffsetShape.offset.toFloat()), Size(size.width, size.height - this@OffsetShape.gap))
            )
        }
    }
}
