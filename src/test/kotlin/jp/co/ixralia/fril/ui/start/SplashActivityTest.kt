/*
 * Checks that the launcher activity injects itself, holds its splash screen, finishes and forwards
 * a view link to MainActivity unchanged. The forwarded intent is then used to build MainActivity,
 * which must be injected as well. Main-screen frames are paused and the Facebook SDK is started in
 * init, before either activity is built.
 */
package jp.co.ixralia.fril.ui.start

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    init {
        testing.pauseMainScreenFrames()
    }

    init {
        startFacebookSdk()
    }

    @Test
    fun launcherInjectsItselfAndOpensTheMainScreenWithTheDeepLink() {
        val link = Uri.parse("fril://item/abc")
        val splashController = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup()
        val splash = splashController.get()

        assertTrue(splash.injected)
        // The splash screen stays on (the window's draws are held back) while the launcher closes.
        assertFalse(splash.window.decorView.viewTreeObserver.dispatchOnPreDraw())
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(link, next.data)
        // The splash activity is fully destroyed before the main screen is built from the
        // forwarded intent.
        splashController.pause().stop().destroy()

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertTrue(main.injected)
    }
}
