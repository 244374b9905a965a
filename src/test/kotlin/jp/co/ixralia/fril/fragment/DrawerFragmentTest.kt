@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.fragment

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.GravityCompat
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.start.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import java.time.Duration
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {
    init {
        testing.pauseMainScreenFrames()
    }

    init {
        startFacebookSdk()
    }

    private val stub = ApiStubServer.start()

    init {
        // Every host of the app's setting points at the stand-in, so nothing leaves the machine.
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl, webBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    private fun menuRow(drawer: DrawerFragment, text: String): SemanticsNode? {
        val root = drawer.view?.findViewById<ComposeView>(R.id.composeContainer)?.getChildAt(0) ?: return null
        return (root as ViewRootForTest).apply { measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
    }

    @Test
    fun theDrawerOpensFromTheMainScreenAndItsEntryOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        val drawer = main.supportFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        // Without its animation: Robolectric draws no frames, which the drawer's slide waits on.
        main.binding.drawer.openDrawer(GravityCompat.START, false)

        val title = main.getString(R.string.rakutenapp_link_title)
        val end = System.currentTimeMillis() + 10_000
        while (menuRow(drawer, title) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(main.binding.drawer.isDrawerOpen(GravityCompat.START))
        val row = menuRow(drawer, title)
        assertNotNull(row)
        row!!.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

        // The entry opens its page in a custom tab on the web host.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(stub.baseUrl.trimEnd('/') + "/rakumarutto", started.dataString)
    }
}
