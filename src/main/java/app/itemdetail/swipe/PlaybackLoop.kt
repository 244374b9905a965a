package app.itemdetail.swipe

import G0.v0_2
import Y0.e_2
import i0.c
import i0.d
import i0.f
import i0.h
import l1.c_2
import l1.g
import l1.y_2

/**
 * Handles one drag: waits for the first down and, depending on the player, for the touch slop,
 * then reports the start, every move and whether the drag ended or was cancelled.
 */
internal suspend fun app.itemdetail.swipe.PlaybackLoop(
    player: SwipePlayer,
    enabledFlow: v0_2<Boolean>,
    isAborted: () -> Boolean,
    onItemChanged: (y_2) -> Unit,
    onProgress: (y_2, e_2) -> Unit,
    onEnd: () -> Unit,
    onSuccess: () -> Unit
) {
    val initialLoader = c(false)
    
    // check shutdown criteria.
    if (!player.isIdle() && !enabledFlow.value) return

    var startTimeNanos = e_2(0L)
    var loaderNullableRef: y_2? = initialLoader
    
    // a busy player waits for the slop; an idle one starts at once or waits for a slop its bounds allow.
    if (!player.isIdle()) {
        loaderNullableRef = f(initialLoader.a) { change, over ->
            change.a()
            startTimeNanos = over
        }
    } else if (!isAborted()) {
        val bounds = player.offset
        // 3: bounds coincide, 2: at the upper bound, 1: at the lower bound, 0: in between
        val initialTarget = when {
            // Equal bounds leave no room to move, so target 3 never consumes the slop change.
            bounds.g == bounds.f -> 3
            bounds.e() >= bounds.g!! - 0.5f -> 2
            bounds.e() <= bounds.f!! + 0.5f -> 1
            else -> 0
        }
        val cached = d(initialLoader.a) { change, over ->
            if (initialTarget != 3) {
                change.a()
                startTimeNanos = over
            }
        }
        loaderNullableRef = cached
    }

    // A null result means the slop wait ended without a drag, so no start is reported.
    val loader = loaderNullableRef ?: return
    onItemChanged(initialLoader)

    // pass on the movement gathered while waiting for the slop.
    if (startTimeNanos != e_2(0L)) {
        onProgress(loader, startTimeNanos)
    }

    // bind command handler.
    val commands: (y_2) -> Unit = { change ->
        onProgress(change, change.g(false))
        change.a()
    }

    // run the loop.
    val finishedFully = h(loader.a, commands)

    // A drag that ran to its end counts as success; any other end goes to onEnd.
    if (finishedFully) onSuccess() else onEnd()
}
