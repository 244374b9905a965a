/*
 * Checks that setting up DebugActivity in this flavor throws
 * DebugFragment.UnsupportedFlavorException with its exact message.
 */
package jp.co.ixralia.fril.ui.debug

import app.debug.DebugFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    @Test
    fun theDebugMenuIsRefusedInTheProductionFlavor() {
        val intent = DebugActivity.createIntent(RuntimeEnvironment.getApplication())
        val error = assertThrows(DebugFragment.UnsupportedFlavorException::class.java) {
            // Thrown while setup drives the lifecycle, so no activity is returned.
            Robolectric.buildActivity(DebugActivity::class.java, intent).setup()
        }
        assertEquals("debug screen is unsupported in production flavor.", error.message)
    }
}
