package jp.co.ixralia.fril.ui.auth.rakuten

import android.app.Activity
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.component.AppComponent
import authentication.AuthenticationFragment
import callback.RakutenAuthResultCallbacks
import dagger.hilt.EntryPoints
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import model.AuthenticationResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.waitFor
import user.Authentication

@RunWith(RobolectricTestRunner::class)
class RakutenIdConnectionActivityTest {
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp(web = true) }

    @After
    fun stop() = stub.stop()

    /**
     * The saved account and the stub's current user share id 7, the member later looked up in
     * idConnections.
     */
    private fun signIn() {
        EntryPoints.get(app, AppComponent::class.java).userAuthenticationStoreProvider.get().save(Authentication("token", 7, null))
        stub.reviews.currentUserId = 7
    }

    /** Follows the link through the app's router, as a page or a push does, and lays the screen out at phone size. */
    @Suppress("UNCHECKED_CAST")
    private fun open(link: String): androidx.fragment.app.FragmentActivity {
        app.frilSchemeUriRouterRepository.handle(Uri.parse(link))
        val intent = shadowOf(app).nextStartedActivity
        // The router picks the screen, so its class is loaded from the intent's component name;
        // the cast is unchecked.
        val screen = Class.forName(intent.component!!.className) as Class<androidx.fragment.app.FragmentActivity>
        val activity = Robolectric.buildActivity(screen, intent).setup().get()
        // Idling runs work posted during setup, so the views are in place before the window is
        // laid out.
        shadowOf(Looper.getMainLooper()).idle()
        testing.layOutAtPhoneSize(activity.window.decorView)
        return activity
    }

    /**
     * Matches views whose text is the resource's string, keeping one only if it is shown and has a
     * visible rectangle; hidden or off-screen buttons give null.
     */
    private fun Activity.view(text: Int): View? =
        ArrayList<View>().also { window.decorView.findViewsWithText(it, getString(text), View.FIND_VIEWS_WITH_TEXT) }
            .firstOrNull { it.isShown && it.getGlobalVisibleRect(Rect()) }

    /**
     * Null while no snackbar is showing, so waitFor can poll on it.
     */
    private fun Activity.snackbarText(): String? =
        window.decorView.findViewById<TextView?>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun bothLinksOpenTheScreenForAMemberAndTheRegistrationFormOneOffersTheSignUp() {
        // A guest following the link starts no activity.
        app.frilSchemeUriRouterRepository.handle(Uri.parse("fril://rakuten/openid/connection"))
        assertNull(shadowOf(app).nextStartedActivity)

        signIn()
        val plain = open("fril://rakuten/openid/connection")
        assertEquals("jp.co.ixralia.fril.ui.auth.rakuten.RakutenIdConnectionActivity", plain.javaClass.name)
        assertNotNull(plain.view(R.string.rakuten_id_connection_message))
        assertNotNull(plain.view(R.string.rakuten_id_connection_connect))
        // The plain link offers connecting but no sign-up.
        assertNull(plain.view(R.string.sign_up))

        val withForm = open("fril://rakuten/openid/connection/registration_form")
        assertNotNull(withForm.view(R.string.rakuten_id_connection_connect))
        assertNotNull(withForm.view(R.string.sign_up))
    }

    @Test
    fun theConnectStepShowsTheSignInRefusalAndKeepsTheScreen() {
        signIn()
        val activity = open("fril://rakuten/openid/connection")

        activity.view(R.string.rakuten_id_connection_connect)!!.performClick()
        // The connect attempt fails without a sign-in code, and the test waits for its snackbar.
        waitFor { activity.snackbarText() != null }

        // The authentication fragment stays attached after the refusal.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag(AuthenticationFragment.TAG))
        assertEquals(activity.getString(R.string.error_id_handle_result), activity.snackbarText())
        assertFalse(activity.isFinishing)
        // Member 7 has not been linked on the server.
        assertFalse(7 in stub.idConnections.connected)
    }

    @Test
    fun theSignUpStepOpensTheRegistrationPageAndCloses() {
        signIn()
        val activity = open("fril://rakuten/openid/connection/registration_form")

        activity.view(R.string.sign_up)!!.performClick()
        // Idling lets the click's work start the next activity before the queue is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // The URL is the stub's base URL without its trailing slash, followed by the connect path
        // with app=true and use_registration_form=true.
        assertEquals("${stub.baseUrl.trimEnd('/')}/rakuten/openid/connect?app=true&use_registration_form=true", started.getStringExtra("url"))
        // The screen closes once it has handed off to the web page.
        assertTrue(activity.isFinishing)
    }

    // The sign-in SDK hands its code to the screen; the stand-in has none, so the SDK's call is made here.
    @Test
    fun aSignInCodeLinksTheMembersAccountAndClosesTheScreen() {
        signIn()
        val activity = open("fril://rakuten/openid/connection")

        (activity as RakutenAuthResultCallbacks).onAuthenticationResult(AuthenticationResult("code-1"))
        // The code-1 result was handed straight to the activity, and waitFor polls until the
        // outcome's snackbar appears.
        waitFor { activity.snackbarText() != null }

        assertEquals(activity.getString(R.string.smart_login_connected_success_message), activity.snackbarText())
        // The server now records member 7 as linked.
        assertTrue(7 in stub.idConnections.connected)
        // Closing may come after the snackbar, so it is waited for rather than asserted at once.
        waitFor { activity.isFinishing }
    }
}
