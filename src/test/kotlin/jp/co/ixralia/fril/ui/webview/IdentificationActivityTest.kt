/*
 * Follows an identification link through the app's URI router into IdentificationActivity. The
 * test checks that the web view fragment loads the identity verification path on the current API
 * host and that the action bar takes its title from the string resource. A stored authentication
 * is saved first so the link is routed as for a signed-in user.
 */
package jp.co.ixralia.fril.ui.webview

import android.net.Uri
import android.os.Looper
import android.webkit.WebView
import app.component.AppComponent
import dagger.hilt.EntryPoints
import user.Authentication
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IdentificationActivityTest {
    @Test
    fun theIdentificationLinkOpensTheIdVerificationPage() {
        // The signed-in user's fril://identification link (from a web page, push or KARTE) goes through the router.
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        // The token, 20 and null are passed as they stand. The point is only that an
        // authentication is stored before routing.
        EntryPoints.get(app, AppComponent::class.java).userAuthenticationStoreProvider.get().save(Authentication("token", 20, null))
        app.frilSchemeUriRouterRepository.handle(Uri.parse("fril://identification"))
        // The router starts the activity through the application, so the intent is taken from the
        // application's shadow.
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(IdentificationActivity::class.java, intent).setup().get()
        // Idling the main looper lets the fragment set up its web view and issue the load.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.supportFragmentManager.findFragmentByTag(WebViewFragment.TAG)!!.view as WebView
        // The expected URL is built from the server env in use, so the test holds for whichever
        // host is configured.
        assertEquals(app.serverEnvRepository.getServerEnv().hostEnv.apiBaseUrl + "/idverifies/new", shadowOf(webView).lastLoadedUrl)
        assertEquals(app.getString(R.string.mypage_section_verify_idtitle), activity.supportActionBar?.title)
    }
}
