package app.itemdetail.swipe

import Y0.e_2
import i0.a
import i0.b
import l1.c_2
import l1.g
import l1.n_2

/**
 * Waits for the gesture to start, then reports the centroid, the pan and the scale factor of each
 * event until no pointer is pressed any more or an event has been consumed.
 */
internal suspend fun app.itemdetail.swipe.PlaybackRunner(
    onStart: () -> Unit,
    onTick: (activeDuration: e_2, totalDuration: e_2, speed: Float) -> Unit,
    onFinish: () -> Unit
) {
    markNano()
    onStart()

    var filtered = f1(n_2.Main)
    while (true) {
        var active = filtered.a.any { slice -> slice.m() }

        if (!active) {
            val activeDuration = filtered.b(true)
            val totalDuration = filtered.b(false)

            // A zero in either duration would make the ratio meaningless, so the factor stays 1.
            val speed = if (activeDuration == 0f || totalDuration == 0f) 1f else activeDuration / totalDuration
            val playbackStartMs = filtered.a(true)
            // 9205357640488583168L is the packed unspecified offset
            val totalElapsed = if (playbackStartMs == e_2(9205357640488583168L))
                e_2(0L)
            else
                playbackStartMs.i(filtered.a(false))
            val origin = filtered.a(false)

            // Ticks that change neither scale nor pan are not reported.
            if (speed != 1f || totalElapsed != e_2(0L)) {
                onTick(origin, totalElapsed, speed)
            }

            filtered.a.forEach { slice ->
                if (slice.g(false) != e_2(0L)) {
                    slice.a()
                }
            }
        }

        // The loop reads the next event only while no pointer is active and some slice still
        // reports d; otherwise it stops and finishes.
        if (!active && filtered.a.any { it.d })
            filtered = f1(n_2.Main)
        else
            break
    }

    onFinish()
}
