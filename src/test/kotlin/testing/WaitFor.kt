package testing

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Steps the main looper a frame (16 ms) at a time, with a short real sleep for the server's and the
 * loaders' threads, until the condition holds or timeoutMillis pass (20 s unless given: a loaded
 * machine runs several screen tests at once); then asserts it, without running the condition again
 * (a condition that taps a button taps it once). With frameMillis 0 the looper's clock
 * stays and only the tasks already due run.
 */
fun waitFor(timeoutMillis: Long = 20_000, frameMillis: Long = 16, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    var met = condition()
    while (!met && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(frameMillis))
        Thread.sleep(10)
        met = condition()
    }
    assertTrue(met)
}
