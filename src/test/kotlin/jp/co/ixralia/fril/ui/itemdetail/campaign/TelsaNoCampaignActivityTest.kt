/*
 * Drives the point-back campaign screen in Robolectric against an API server that holds two
 * campaigns for item 5: one the user has not entered and one already entered. The abstract base
 * fills and starts the server and points the app at it while each test instance is built, then
 * stops it after the test. Its two helpers read the Compose semantics tree under the activity's
 * content view. Each subclass first calls pauseMainScreenFrames, then opens the screen from the
 * item detail's effect collector or from an intent it builds itself, and polls for shown text, a
 * started activity or finishing.
 */
package jp.co.ixralia.fril.ui.itemdetail.campaign

import android.app.Activity
import android.view.View
import app.auth.AuthenticationRepository
import app.itemdetail.ItemId
import itemdetail.PointBackEffectCollector
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.TelsaNoCampaignViewModel.TelsaNoCampaignAction
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import stubs.api.CampaignEndpoints
import testing.serveTheApp
import user.Authentication
import testing.clickText
import testing.semanticsNodes
import testing.texts
import testing.waitFor

/**
 * The point-back campaign screen, as the item detail's point-back actions open it. Each test is a
 * class of its own (a JVM of its own): after one Compose screen, the next in the JVM gets no frames.
 */
abstract class TelsaNoCampaignScreen {
    /**
     * Keyed by item id 5L, which every test below except the failure one opens. The first
     * campaign, not entered, carries the entry url that the signed-in test expects in the web
     * view's extra. The entered one carries the 120 that the first test looks for on screen.
     */
    private val stub = ApiStubServer.start().apply {
        pointBackCampaigns.items[5L] = CampaignEndpoints.ItemCampaigns(
            campaigns = mutableListOf(
                CampaignEndpoints.Campaign("kaimawari", "Shop hopping", "Shop hopping entry", 2, "https://example.com/e/1", 300),
                CampaignEndpoints.Campaign(null, "App double", "App double entry", 1, "https://example.com/e/2", 120, entered = true),
            ),
        )
    }

    /**
     * Runs during construction, before any test method builds an activity, so the app already
     * talks to this stub when the screen first loads.
     */
    init {
        testing.startFacebookSdk()
        stub.serveTheApp()
    }

    /**
     * Runs after every test, also one whose assertion failed, so the server never outlives its
     * test.
     */
    @After
    fun stop() = stub.stop()

    /**
     * Only nodes under android.R.id.content are read, so text in other windows is not matched.
     */
    protected fun texts(activity: Activity): List<String> = texts(semanticsNodes(activity.findViewById<View>(android.R.id.content)))

    /**
     * Clicks the node whose text is "Campaign entry". Its effect is not checked at once: the tests
     * poll for a started activity afterwards.
     */
    protected fun pressEntry(activity: Activity) = clickText(semanticsNodes(activity.findViewById<View>(android.R.id.content)), "Campaign entry")
}

@RunWith(RobolectricTestRunner::class)
class TelsaNoCampaignActivityTest : TelsaNoCampaignScreen() {
    @Test
    fun showsTheItemsCampaignsAndSendsAGuestToRegistrationOnEntry() {
        testing.pauseMainScreenFrames()
        // The detail activity is only created, not set up; it serves as the context whose started
        // activities the shadow records.
        val detail = Robolectric.buildActivity(ItemDetailActivity::class.java).get()
        // runBlocking returns once the emit has been handled, so the intent the collector started
        // can be read on the next line.
        runBlocking { PointBackEffectCollector(detail).emit(TelsaNoCampaignAction.OpenTelsaNoInfo(ItemId(5L))) }
        // nextStartedActivity removes the recorded intent. The same intent, with the extras the
        // detail put in it, then builds the campaign screen.
        val intent = shadowOf(detail).nextStartedActivity
        val activity = Robolectric.buildActivity(TelsaNoCampaignActivity::class.java, intent).setup().get()

        // The shop-hopping campaign not entered yet is offered for entry; the entered one is counted
        // in the points earned.
        waitFor(30_000) { "Shop hopping" in texts(activity) }
        // Both checks run on the same settled screen: the entered campaign's title is absent, yet
        // its 120 is shown.
        assertTrue("App double" !in texts(activity) && "120" in texts(activity))

        pressEntry(activity)
        // peekNextStartedActivity leaves the intent queued, so the following assertion can still
        // take it.
        waitFor(30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        // Logged out, the entry button leads to registration.
        assertEquals(StartRegistrationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

}

@RunWith(RobolectricTestRunner::class)
class TelsaNoCampaignEntryTest : TelsaNoCampaignScreen() {
    @Test
    fun aSignedInUsersEntryOnTheAppsOwnHostOpensInTheWebView() {
        testing.pauseMainScreenFrames()
        // Saving an Authentication for account 7 before the screen is built makes the user signed
        // in, so the entry press does not go to registration as in the first test.
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        (app.userRegistry as AuthenticationRepository).saveAuthentication(Authentication("account-7", 7, null))
        val env = app.serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(webBaseUrl = "https://example.com"))
        // Built directly with the "itemId" extra instead of going through the detail's collector.
        val intent = android.content.Intent(app, TelsaNoCampaignActivity::class.java).putExtra("itemId", ItemId(5L))
        val activity = Robolectric.buildActivity(TelsaNoCampaignActivity::class.java, intent).setup().get()
        waitFor(30_000) { "Shop hopping" in texts(activity) }

        pressEntry(activity)
        waitFor(30_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        // The url extra is the not-entered campaign's entry url, passed on unchanged.
        assertEquals("https://example.com/e/1", started.getStringExtra("url"))
    }
}

@RunWith(RobolectricTestRunner::class)
class TelsaNoCampaignFailureTest : TelsaNoCampaignScreen() {
    @Test
    fun closesWhenTheServerFailsTheCampaigns() {
        testing.pauseMainScreenFrames()
        // The stand-in knows no campaigns of item 6 and answers 404: the screen closes.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), TelsaNoCampaignActivity::class.java)
            .putExtra("itemId", ItemId(6L))
        val activity = Robolectric.buildActivity(TelsaNoCampaignActivity::class.java, intent).setup().get()
        // Only finishing is checked: the activity must close itself after the failed load, within
        // waitFor's 30 000 ms.
        waitFor(30_000) { activity.isFinishing }
    }
}
