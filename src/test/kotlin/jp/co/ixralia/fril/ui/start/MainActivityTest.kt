package jp.co.ixralia.fril.ui.start

import android.os.Looper
import android.view.View
import app.dialog.AgreementResultHandler
import app.dialog.ComposeHostFragment
import app.hilt.TimelineFragment
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.search.KeywordSearchActivity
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
import testing.startFacebookSdk
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    init {
        testing.pauseMainScreenFrames()
        startFacebookSdk()
    }

    @Test
    fun theSearchItemOpensKeywordSearchAndALongPressOnHomeAsksTheTimelineBackToItsTop() {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), null))
            .setup().get()
        // The app bar builds its menu on a frame.
        while (main.binding.toolbar.menu.findItem(R.id.menu_search)?.actionView == null) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }

        main.binding.toolbar.menu.findItem(R.id.menu_search).actionView!!.performClick()
        assertEquals(KeywordSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        main.binding.toolbar.menu.findItem(R.id.menu_search).actionView!!.performLongClick()
        assertEquals(KeywordSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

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
}
