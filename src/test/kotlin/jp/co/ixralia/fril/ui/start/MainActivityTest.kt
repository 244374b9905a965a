@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.start

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.dialog.AgreementResultHandler
import app.dialog.ComposeHostFragment
import app.dialog.VelneRioDialog
import app.hilt.TimelineFragment
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.additem.AddItemActivity
import jp.co.ixralia.fril.ui.search.KeywordSearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import kotlinx.coroutines.runBlocking
import stubs.api.ApiStubServer
import stubs.api.CampaignPopupEndpoints
import testing.startFacebookSdk
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val stub = ApiStubServer.start()

    init {
        testing.pauseMainScreenFrames()
        startFacebookSdk()
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl, webBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    /** The search bar's tappable node once it shows the bar's text. */
    private fun searchBar(main: MainActivity): SemanticsNode? {
        val bar = (main.binding.toolbar.menu.findItem(R.id.menu_search)?.actionView as? ViewGroup)?.getChildAt(0) as? ComposeView
        val root = bar?.getChildAt(0) as? ViewRootForTest ?: return null
        root.measureAndLayoutForTest()
        val text = main.getString(2131953172)
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
            SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
        }
    }

    @Test
    fun theSearchItemOpensKeywordSearchTheAddButtonOpensAddItemAndALongPressOnHomeAsksTheTimelineBackToItsTop() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        // The app bar builds its menu on a frame, and the search bar composes on later ones.
        while (searchBar(main) == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }

        searchBar(main)!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(KeywordSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.binding.toolbar.menu.findItem(R.id.menu_search).actionView!!.performLongClick()
        assertEquals(KeywordSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.binding.fab.performClick()
        assertEquals(AddItemActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.binding.bottomNav.findViewById<View>(R.id.navigation_home)!!.performLongClick()
        val timeline = main.supportFragmentManager.findFragmentByTag(TimelineFragment.TAG) as TimelineFragment
        assertTrue(timeline.viewModel.tabState.showBackToTop.value)
    }

    @Test
    fun onARootedDeviceTheWarningShowsAndAgreeingToItIsStored() {
        ShadowBuild.setTags("test-keys")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (main.supportFragmentManager.findFragmentByTag(ComposeHostFragment.TAG) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        val warning = main.supportFragmentManager.findFragmentByTag(ComposeHostFragment.TAG) as ComposeHostFragment

        // The warning's button agrees.
        AgreementResultHandler(warning).invoke(true)
        while (!runBlocking { main.startViewModel.rootDeviceRepository.readFlag() } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertTrue(runBlocking { main.startViewModel.rootDeviceRepository.readFlag() })
    }

    @Test
    fun theServersLaunchPopupShowsOverTheMainScreenAndBecomesTheLastSeen() {
        stub.campaignPopups.popups += CampaignPopupEndpoints.Popup(7, stub.baseUrl + "popup.png", stub.baseUrl + "campaign", false)
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (main.supportFragmentManager.findFragmentByTag(VelneRioDialog.TAG) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        val popup = main.supportFragmentManager.findFragmentByTag(VelneRioDialog.TAG) as VelneRioDialog
        assertEquals(7, popup.popup.id)
        assertTrue(popup.requireDialog().isShowing)

        // Shown once: the next launch asks the server for popups newer than this one.
        val repository = main.startViewModel.velneRioRepository
        while (runBlocking { repository.getLastSeenId() } != 7 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        assertEquals(7, runBlocking { repository.getLastSeenId() })
    }
}
