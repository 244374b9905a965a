package jp.co.ixralia.fril.ui.banner

import android.net.Uri
import android.widget.Button
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity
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
import stubs.api.BannerEndpoints
import testing.serveTheApp
import testing.shownOnScreen
import testing.startFacebookSdk

@RunWith(RobolectricTestRunner::class)
class BannerRouterActivityTest {
    /**
     * This init block comes before the property initializers, and Kotlin runs them in declaration
     * order, so startFacebookSdk runs before the stub server starts.
     */
    init {
        startFacebookSdk()
    }

    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp(web = true) }

    @After
    fun stop() = stub.stop()

    @Test
    fun theBannerLinkOpensTheBannersPageInTheWebViewAndCloses() {
        val page = stub.baseUrl + "campaigns/spring"
        // external = false is the case that the test expects to open in WebViewActivity.
        stub.banners.banners[5] = BannerEndpoints.Banner(5, null, page, external = false)

        // handle returns true when it accepts the URI and starts the router. The shadow only
        // records that intent, so the test replays it into a built activity.
        assertTrue(app.frilSchemeUriRouterRepository.handle(Uri.parse("fril://banner/5")))
        val intent = shadowOf(app).nextStartedActivity
        val router = Robolectric.buildActivity(BannerRouterActivity::class.java, intent).setup().get()
        testing.waitFor { router.isFinishing }
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component?.className)
        assertEquals(page, opened.getStringExtra("url"))
    }

    @Test
    fun aFailedFetchShowsTheErrorAndItsRetryRoutesOnceTheBannerIsThere() {
        // Banner 6 is not on the server yet, so the first fetch fails and the retry button shows.
        val router = Robolectric.buildActivity(BannerRouterActivity::class.java, BannerRouterActivity.createIntent(app, 6)).setup().get()
        val retry: Button = router.findViewById(R.id.id_7f0a0288)!!
        testing.waitFor { retry.isShown }
        shownOnScreen(router.findViewById(R.id.id_7f0a014c))
        shownOnScreen(retry)
        assertEquals(app.getString(R.string.retry), retry.text.toString())

        val page = stub.baseUrl + "campaigns/summer"
        stub.banners.banners[6] = BannerEndpoints.Banner(6, null, page, external = false)
        // The banner is added before the click, so the retry's fetch succeeds and the router moves
        // on to the page.
        retry.performClick()
        testing.waitFor { router.isFinishing }
        assertEquals(page, shadowOf(router).nextStartedActivity.getStringExtra("url"))
    }
}
