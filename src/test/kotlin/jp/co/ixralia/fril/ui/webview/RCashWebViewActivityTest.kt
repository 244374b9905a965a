/*
 * Opens RCashWebViewActivity and checks that its web view loads the login page with a
 * Convert-Auth-Id header that is not empty. The toolbar and web view must be shown. A second
 * instance must send the same id, which shows the id is stored and reused rather than made again
 * per screen.
 */
package jp.co.ixralia.fril.ui.webview

import android.os.Looper
import android.webkit.WebView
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
class RCashWebViewActivityTest {
    @Test
    fun opensTheRCashLoginWithTheStoredAuthId() {
        // Installed before any activity is built, so key store use during the screen's setup finds
        // it under Robolectric.
        testing.FakeAndroidKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(RCashWebViewActivity::class.java, RCashWebViewActivity.createIntent(app)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://cash.example/Convert/ConvertLogin/", shadowOf(webView).lastLoadedUrl)
        // The header comes from the extra headers of the last load call, and the not-null
        // assertion fails if it was not sent.
        val authId = shadowOf(webView).lastAdditionalHttpHeaders["Convert-Auth-Id"]!!
        assertTrue(authId.isNotEmpty())
        // The bar and the page show (Robolectric gives a WebView no frame of its own to measure).
        shownOnScreen(activity.findViewById(R.id.toolbar))
        assertTrue(webView?.isShown == true)
        // The id is kept: the screen opened again sends the same one.
        val again = Robolectric.buildActivity(RCashWebViewActivity::class.java, RCashWebViewActivity.createIntent(app)).setup().get()
        assertEquals(authId, shadowOf(again.findViewById<WebView>(R.id.webView)).lastAdditionalHttpHeaders["Convert-Auth-Id"])
    }
}
