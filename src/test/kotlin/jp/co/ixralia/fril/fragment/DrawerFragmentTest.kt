@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.fragment

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.GravityCompat
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.MainActivity
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.api.ApiStubServer
import java.time.Duration
import testing.assertShownAtPhoneSize
import testing.semanticsNodes
import testing.serveTheApp
import testing.startFacebookSdk
import testing.texts

/**
 * The main screen's drawer against the stand-in. A test that waits on the drawer's recomposition
 * has a class of its own: after another Compose test in the JVM, frames stop reaching Compose.
 */
@RunWith(RobolectricTestRunner::class)
abstract class DrawerScreen {
    init {
        testing.pauseMainScreenFrames()
    }

    init {
        startFacebookSdk()
    }

    protected val stub = ApiStubServer.start()

    init {
        // Every host of the app's setting points at the stand-in, so nothing leaves the machine.
        stub.serveTheApp(web = true)
    }

    @After
    fun stop() = stub.stop()

    private fun menuRow(drawer: DrawerFragment, text: String): SemanticsNode? =
        semanticsNodes(drawer.view?.findViewById<ComposeView>(R.id.composeContainer)).firstOrNull { text in texts(it) }

    /** The drawer's row showing [text], once it is composed. */
    protected fun waitForRow(drawer: DrawerFragment, text: String): SemanticsNode {
        testing.waitFor { menuRow(drawer, text) != null }
        return menuRow(drawer, text)!!
    }

    protected fun openDrawer(): Pair<MainActivity, DrawerFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        val drawer = main.supportFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        // Without its animation: Robolectric draws no frames, which the drawer's slide waits on.
        main.binding.drawer.openDrawer(GravityCompat.START, false)
        return main to drawer
    }

    protected fun tap(row: SemanticsNode) {
        row.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

// Tall enough for the menu's rows down to the Rakumarutto entry below the guest's header.
@Config(qualifiers = "h640dp")
class DrawerFragmentTest : DrawerScreen() {
    @Test
    fun theDrawerOpensFromTheMainScreenAndItsEntryOpensItsPage() {
        val (main, drawer) = openDrawer()
        val row = waitForRow(drawer, main.getString(R.string.rakutenapp_link_title))
        assertShownAtPhoneSize(main.window.decorView, drawer.requireView().findViewById<ComposeView>(R.id.composeContainer)!!)
        tap(row)

        // The entry opens its page in a custom tab on the web host.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(stub.baseUrl.trimEnd('/') + "/rakumarutto", started.dataString)
    }

    // A guest's drawer starts with the login button, which opens the registration start screen.
    @Test
    fun aGuestsDrawerHeaderOpensTheRegistrationStart() {
        val (main, drawer) = openDrawer()
        tap(waitForRow(drawer, main.getString(R.string.mypage_login)))

        assertEquals(StartRegistrationActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
