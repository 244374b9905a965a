/*
 * Drives the main screen against a stub server and checks two things: tapping the food tab loads
 * the server environment's sanchoku address into a WebView, and pausing the activity reaches that
 * WebView. The init blocks start the SDK and point the API, web and sanchoku addresses at the stub
 * before the test builds the activity. The helpers find the tab by its text among the fragment's
 * semantics nodes and collect WebViews by walking the view tree.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.hilt

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.start.MainActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import testing.semanticsNodes
import testing.startFacebookSdk
import testing.texts
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class WebPageTabTest {
    init {
        startFacebookSdk()
    }

    private val app = RuntimeEnvironment.getApplication() as FrilApplication
    private val stub = ApiStubServer.start()

    init {
        // Only the host addresses in the repository's current value are replaced, and the rest of
        // the environment is copied unchanged.
        val env = app.serverEnvRepository.writableFlowRepository
        // The sanchoku address becomes the stub's base URL plus "sanchoku", the exact URL the test
        // later expects in lastLoadedUrl.
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl, webBaseUrl = stub.baseUrl, sanchokuUrl = stub.baseUrl + "sanchoku"))
    }

    @After
    fun stop() = stub.stop()

    /**
     * Returns the first node whose texts include label, or null until the tab row is composed,
     * which is why the test polls it first.
     */
    private fun tab(fragment: TimelineFragment, label: String): SemanticsNode? = semanticsNodes(fragment.view).firstOrNull { label in texts(it) }

    /**
     * Depth-first: a WebView yields itself, a ViewGroup yields the WebViews of its children in
     * order, and any other view yields an empty list.
     */
    private fun webViews(view: View): List<WebView> = (view as? WebView)?.let { listOf(it) }
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { webViews(group.getChildAt(it)) } }.orEmpty()

    @Test
    fun theFoodTabLoadsTheFoodPage() {
        testing.pauseMainScreenFrames()
        val controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(app, null)).setup()
        val main = controller.get()
        val fragment = main.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment
        waitFor { tab(fragment, "産直・食品") != null }
        // Invokes the tab's click action directly, without a touch event.
        tab(fragment, "産直・食品")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The food tab's web page comes from the server environment's sanchoku address.
        waitFor { webViews(fragment.requireView()).any { shadowOf(it).lastLoadedUrl == stub.baseUrl + "sanchoku" } }
        // The page's WebView follows the screen's pause.
        controller.pause()
        // Reads the shadow's pause flag in a poll rather than a single assertion, so a pause that
        // reaches the WebView through later main-looper work still counts.
        waitFor { webViews(fragment.requireView()).any { shadowOf(it).wasOnPauseCalled() } }
    }
}
