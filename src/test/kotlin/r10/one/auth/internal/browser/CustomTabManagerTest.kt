/*
 * Checks that CustomTabManager, observing a lifecycle, drops its connection when the owner goes
 * from resumed back to started, which is a pause.
 */
package r10.one.auth.internal.browser

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CustomTabManagerTest {
    @Test
    fun pauseAfterResumeReleasesTheConnection() {
        val manager = CustomTabManager()
        val owner = object : LifecycleOwner {
            // Setting currentState on a LifecycleRegistry dispatches the matching events to its
            // observers.
            override val lifecycle = LifecycleRegistry(this)
        }
        owner.lifecycle.addObserver(manager)
        owner.lifecycle.currentState = Lifecycle.State.RESUMED
        // Stepping down from RESUMED to STARTED dispatches ON_PAUSE.
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        assertNull(manager.connection)
    }
}
