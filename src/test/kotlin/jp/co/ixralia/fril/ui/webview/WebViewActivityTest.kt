package jp.co.ixralia.fril.ui.webview

import android.net.Uri
import android.os.Looper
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
        val intent = WebViewLinkResolver(app, app)(Uri.parse("fril://coupons"))
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.webViewFragment.view as WebView
        assertEquals(app.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl + "/coupons", shadowOf(webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.title_coupon), activity.supportActionBar?.title)
        // The page's container shows below the bar, uncovered.
        val bar = shownOnScreen(activity.findViewById(R.id.id_7f0a0329))
        val page = shownOnScreen(activity.findViewById(R.id.id_7f0a00e5))
        assertTrue(page.top >= bar.bottom)
    }
}
