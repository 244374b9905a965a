/*
 * Checks WebViewActivity in two ways. A coupons link goes through WebViewLinkResolver and should
 * load the coupons path on the API host under its title, with the page below the toolbar. With the
 * web base set to a test host, a subdomain page loads in the web view. A link to a host that only
 * ends with the same name must be handed to the browser as ACTION_VIEW and must not load in the
 * web view.
 */
package jp.co.ixralia.fril.ui.webview

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.component.WebViewLinkResolver
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.shownOnScreen

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Test
    fun theCouponsLinkOpensTheWebViewOnTheCouponsPage() {
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        // The resolver maps the link to WebViewActivity's intent.
        val intent = WebViewLinkResolver(app, app)(Uri.parse("fril://coupons"))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.webViewFragment.view as WebView
        // The expected URL comes from the live server env, not a fixed host.
        assertEquals(app.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl + "/coupons", shadowOf(webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_coupon), activity.supportActionBar?.title)
        // The page's container shows below the bar, uncovered.
        val bar = shownOnScreen(activity.findViewById(R.id.id_7f0a0329))
        val page = shownOnScreen(activity.findViewById(R.id.id_7f0a00e5))
        assertTrue(page.top >= bar.bottom)
    }

    @Test
    fun aLinkToAnotherSiteOpensInTheBrowserInsteadOfTheWebView() {
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        val env = app.serverEnvRepository.writableFlowRepository
        // Only webBaseUrl is changed. The rest of the host env is kept by copy().
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(webBaseUrl = "https://shop.test/"))
        // A page on a subdomain of the service's web host loads in the web view.
        val intent = WebViewActivity.IntentFactory.createIntent(app, "https://www.shop.test/guide")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.webViewFragment.view as WebView
        assertEquals("https://www.shop.test/guide", shadowOf(webView).lastLoadedUrl)

        // Its link to another site, whose host only ends in the service's name, opens in the browser.
        val link = Uri.parse("https://myshop.test/sale")
        // The web view client is called directly with a hand-built main-frame GET request made
        // with a gesture, as a tap on a link would produce.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The last loaded URL is unchanged, so the web view itself did not follow the link.
        assertEquals("https://www.shop.test/guide", shadowOf(webView).lastLoadedUrl)
        val opened = shadowOf(activity).nextStartedActivity
        // The activity must start a view intent whose data is exactly the link.
        assertEquals(listOf(Intent.ACTION_VIEW, link), listOf(opened?.action, opened?.data))
    }
}
