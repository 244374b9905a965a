/*
 * Checks that a SingleLiveEvent hands each set value to just one of its observers, and replays
 * nothing to an observer added later. A Robolectric activity serves as the lifecycle owner.
 */
package app.image

import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleLiveEventTest {
    @Test
    fun eachValueReachesOneObserverOnce() {
        // setup() takes the activity to resumed, so its observers are active and get values at
        // once.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val event = SingleLiveEvent<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        event.observe(activity, Observer { first += it })
        event.observe(activity, Observer { second += it })
        event.value = "open"
        // A new observer gets no replay of the value already taken.
        val late = mutableListOf<String>()
        event.observe(activity, Observer { late += it })
        event.value = "close"
        // Which of the two observers takes each value is not asserted, only that together they saw
        // each value once.
        assertEquals(listOf("open", "close"), first + second)
        assertEquals(emptyList<String>(), late)
    }
}
