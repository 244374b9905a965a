/*
 * Drag-to-reorder state for a scrolling list, kept in snapshot state. onDragStart records the
 * dragged key and its index. Each onDrag adds the pointer delta along the orientation to that
 * key's offset, and swaps the item with neighbours through the swap callback once it passes their
 * midpoints. It then corrects both items' offsets and launches InsertItemContinuation for each
 * displaced item. Drags past offsetRange launch ProgressAnimation, which scrolls scrollState.
 * onDragStop clears the drag and launches InsertItemContinuation for the released key with true.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class ReorderState<Key : Any>(
    private val scope: CoroutineScope,
    internal val orientation: Orientation,
    internal val scrollState: ScrollState?,
    itemCount: () -> Int,
    itemKey: (index: Int) -> Key,
    swapItems: (fromItemIndex: Int, toItemIndex: Int) -> Unit,
) {
    // Packed as min (high 32 bits) and max (low 32 bits); 0 when unknown.
    public val offsetRange: MutableLongState = mutableLongStateOf(0L)

    // Per item: start (high 32 bits) and end (low 32 bits).
    public val itemSizes: MutableState<LongArray> = mutableStateOf(LongArray(0))
    /**
     * Visual offset of each key in pixels, combining drag movement with swap corrections; entries
     * stay after a drag ends.
     */
    public val offsetsByKey: SnapshotStateMap<Key, Float> = SnapshotStateMap()
    /**
     * removePendingMove cancels and drops a key's job before a new move for that key starts.
     */
    public val pendingMoves: SnapshotStateList<Pair<Key, Job>> = SnapshotStateList()

    /**
     * The callbacks are kept in mutable state, so onDrag and onDragStart call the latest ones.
     */
    internal val itemCountState = mutableStateOf<() -> Int>(itemCount)
    internal val itemKeyState = mutableStateOf<(Int) -> Key>(itemKey)
    internal val moveState = mutableStateOf<(Int, Int) -> Unit>(swapItems)

    internal val draggingKey: MutableState<Key?> = mutableStateOf(null)
    /**
     * -1 while no drag is active; otherwise the dragged item's current index, updated on every
     * swap.
     */
    public val draggingIndex: MutableIntState = mutableIntStateOf(-1)

    /**
     * True only when no drag is active, no moves are pending, scrollState is not scrolling and the
     * list has more than one item.
     */
    public val canDrag: State<Boolean> = derivedStateOf {
        draggingKey.value == null &&
            pendingMoves.isEmpty() &&
            !(scrollState != null && scrollState.isScrollInProgress) &&
            itemCount() > 1
    }

    /**
     * Calls for any key other than the dragged one are ignored.
     */
    public fun onDrag(dragOffset: Long, key: Key) {
        if (draggingKey.value != key) {
            return
        }

        // dragOffset is a packed Offset: x in the high 32 bits, y in the low 32 bits.
        val dragDelta = when (orientation) {
            Orientation.Vertical -> Float.fromBits((dragOffset and 0xFFFFFFFFL).toInt())
            Orientation.Horizontal -> Float.fromBits((dragOffset shr 32).toInt())
        }

        val cumulativeOffset = offsetsByKey.get(key) ?: 0f
        // New offset of the dragged item from its slot: the stored offset plus this delta.
        var totalOffset =
            cumulativeOffset + dragDelta

        var overscroll = 0f

        if (totalOffset != 0f) {
            val currentItemCount = itemCountState.value()
            val itemSizesValue = itemSizes.value
            val draggingIdx = draggingIndex.intValue
            // itemSizes must hold an entry at the dragged index; otherwise this read throws.
            val packed = itemSizesValue[draggingIdx]
            val currentStart = (packed shr 32).toInt()
            val currentEnd = (packed and 0xFFFFFFFFL).toInt()

            val offsetRangeValue = offsetRange.longValue
            if (offsetRangeValue == 0L) {
                // do nothing: no overscroll
            } else {
                val max = (offsetRangeValue and 0xFFFFFFFFL).toInt()
                val min = (offsetRangeValue shr 32).toInt()

                // Only the side that is out of range counts, the start first: with min 0, start 50
                // and total -80, overscroll is -30.
                overscroll = when {
                    currentStart + totalOffset < min -> {
                        (currentStart + totalOffset - min)
                    }

                    currentEnd + totalOffset > max -> {
                        (currentEnd + totalOffset - max)
                    }

                    else -> {
                        0f
                    }
                }
            }

            // Neighbours are scanned in the drag's direction; a zero total skips this block
            // entirely.
            val delta = if (totalOffset > 0) 1 else -1

            var targetIndex = draggingIdx + delta
            // The scan stops at the list bounds or at the first neighbour that is not passed.
            while (targetIndex in 0 until currentItemCount) {
                val targetKey = itemKeyState.value(targetIndex)

                val targetPacked = itemSizes.value[targetIndex]
                val targetStart = (targetPacked shr 32).toInt()
                val targetEnd = (targetPacked and 0xFFFFFFFFL).toInt()

                // currentStart and currentEnd stay fixed during the scan, so the spans run from
                // the dragged slot to each target. For example, with dragged 100..200 and target
                // 200..260, the span is 160 and the swap needs 50 + total > 80, i.e. total > 30.
                val shouldSwap = when {
                    delta > 0 -> {
                        val draggingItemHeight = currentEnd - currentStart
                        val targetItemHeight = targetEnd - currentStart
                        draggingItemHeight / 2f + totalOffset > targetItemHeight / 2f
                    }

                    else -> {
                        val draggingItemHeight = currentEnd - currentStart
                        val targetItemHeight = currentEnd - targetStart
                        draggingItemHeight / 2f + -totalOffset > targetItemHeight / 2f
                    }
                }

                if (shouldSwap) {
                    // The callback moves the item in the data, so later indices refer to the new
                    // order.
                    moveState.value(draggingIndex.intValue, targetIndex)
                    draggingIndex.intValue = targetIndex
                    // Subtracts how far the dragged slot moved: 260 - 200 = 60, so a total of 40
                    // becomes -20.
                    totalOffset -= when {
                        delta > 0 -> targetEnd - currentEnd
                        else -> targetStart - currentStart
                    }.toFloat()
                    // The displaced item's offset grows by the distance its slot shifted (200 -
                    // 100 = 100), so it stays drawn where it was until its move settles.
                    offsetsByKey.put(targetKey, (offsetsByKey.get(targetKey) ?: 0f) + when {
                        delta > 0 -> targetStart - currentStart
                        else -> targetEnd - currentEnd
                    })
                    // Any earlier move for the displaced key is cancelled before a new one is
                    // launched for it with false.
                    removePendingMove(targetKey)
                    InsertItemContinuation(targetKey, false, this).let {
                        scope.launch { it(this) }
                    }
                } else {
                    break
                }

                targetIndex += delta
            }
        }

        // Stored even when zero, so the dragged item's drawn position always matches totalOffset.
        offsetsByKey.put(key, totalOffset)

        if (overscroll != 0f) {
            // Half the overscroll, clamped to the scroll room left: value 100, maxValue 500 and
            // -300 give -150, which clamps to -100.
            scrollState?.let { state ->
                val maxScrollPx = state.value.toFloat()
                overscroll = (overscroll / 2).coerceIn(-maxScrollPx, state.maxValue - maxScrollPx)
                if (overscroll != 0f) {
                    ProgressAnimation(this, overscroll, key).let {
                        scope.launch(block = it)
                    }
                }
            }
        }
    }

    /**
     * Only the first entry for the key is removed and cancelled.
     */
    private fun removePendingMove(key: Key) {
        pendingMoves.indexOfFirst { it.first == key }
            .let { if (it >= 0) pendingMoves.removeAt(it).second.cancel() }
    }

    /**
     * Ignored while another drag is active; throws NoSuchElementException if no index has this
     * key.
     */
    public fun onDragStart(key: Key) {
        if (draggingKey.value != null) {
            return
        }
        draggingKey.value = key

        for (i in 0 until itemCountState.value()) {
            if (itemKeyState.value(i) == key) {
                draggingIndex.intValue = i
                // A new key starts at offset 0; an existing offset is kept and its pending move
                // cancelled, so the drag continues from where the item is drawn.
                if (key !in offsetsByKey) {
                    val defaultOffset = 0f
                    offsetsByKey.put(key, defaultOffset)
                } else {
                    removePendingMove(key)
                }
                return
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    /**
     * Only the dragged key ends a drag; its pending move is replaced by a settling move launched
     * with true.
     */
    public fun onDragStop(key: Key) {
        if (draggingKey.value != key) {
            return
        }
        draggingKey.value = null
        draggingIndex.intValue = -1
        removePendingMove(key)
        InsertItemContinuation(key, true, this).let {
            scope.launch { it(this) }
        }
    }
}
