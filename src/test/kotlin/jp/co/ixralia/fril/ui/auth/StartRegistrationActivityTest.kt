@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package jp.co.ixralia.fril.ui.auth

import android.net.Uri
import app.auth.ui.AuthAction
import testing.clickText
import testing.semanticsNodes
import testing.serveTheApp
import user.Authentication
import app.auth2.ScreenType
import app.component.AppComponent
import app.host.config.HostType
import dagger.hilt.EntryPoints
import app.messaging.UiString
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import kotlinx.coroutines.runBlocking
import r10.one.auth.SessionRequest
import registration.AuthSessionManager
import stubs.api.ApiStubServer
import testing.startFacebookSdk
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class StartRegistrationActivityTest {
    /**
     * The server is started and served to the app when the test class is built, so it is running
     * before each test builds its activity.
     */
    private val stub = ApiStubServer.start()

    init {
        startFacebookSdk()
        stub.serveTheApp()
    }

    /**
     * Stopping after each test keeps one test's server from answering the next.
     */
    @After
    fun stop() = stub.stop()

    @Test
    fun aRefusedSignInShowsTheErrorAndStopsLoading() {
        // The drawer opens the screen through the intent factory with its route.
        val intent = StartRegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), ScreenType.Drawer)
        val activity = Robolectric.buildActivity(StartRegistrationActivity::class.java, intent).setup().get()
        val state = activity.viewModel.state

        // Login goes to the screen as a sign-in event; the sign-in stand-in can't reach its service.
        activity.viewModel.onAction(AuthAction.Login)
        // waitFor polls until the view model has queued a snackbar, which only happens after the
        // sign-in call has failed.
        waitFor { state.snackbarState.currentSnackbar != null }

        // The snackbar holds a string resource reference rather than formatted text, so it is
        // compared as UiString.StringRes.
        assertEquals(UiString.StringRes(R.string.unknown_error_message), state.snackbarState.currentSnackbar!!.textFlow)
        assertFalse(state.loading)
        // The failure leaves the screen open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun onARootedDeviceTheWarningShowsUntilItIsAgreedTo() {
        // The test-keys build tag is what makes this device count as rooted, so the sheet shows.
        ShadowBuild.setTags("test-keys")
        val intent = StartRegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), ScreenType.Drawer)
        val activity = Robolectric.buildActivity(StartRegistrationActivity::class.java, intent).setup().get()
        val state = activity.viewModel.state
        waitFor { state.showSheet }

        // The sheet's button agrees to the warning.
        waitFor { runCatching { clickText(semanticsNodes(activity.window.decorView), activity.getString(R.string.rooted_device_next)) }.isSuccess }

        // Agreement is stored: readFlag turns true once the button's click has been handled.
        waitFor { runBlocking { activity.viewModel.rootDeviceRepository.readFlag() } }
        assertFalse(state.showSheet)
    }

    @Test
    fun theSignupLinkOpensTheScreenForAGuestOnly() {
        val app = RuntimeEnvironment.getApplication() as FrilApplication
        // No authentication has been saved yet, so the router handles the link as it would for a
        // guest.
        app.frilSchemeUriRouterRepository.handle(Uri.parse("fril://signup"))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(StartRegistrationActivity::class.java.name, started.component?.className)
        // The link opens the screen with the Default route, not the Drawer route that the other
        // tests use.
        assertEquals(ScreenType.Default, started.getSerializableExtra("route"))

        // A member following the link stays where they are.
        EntryPoints.get(app, AppComponent::class.java).userAuthenticationStoreProvider.get().save(Authentication("token", 20, null))
        // After a member's authentication is saved, the same link starts nothing.
        app.frilSchemeUriRouterRepository.handle(Uri.parse("fril://signup"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun onlyTheProductionHostsSignInAsksForAPlayIntegrityAssertion() {
        val intent = StartRegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), ScreenType.Drawer)
        val activity = Robolectric.buildActivity(StartRegistrationActivity::class.java, intent).setup().get()
        val manager = activity.viewModel.idSdkRepository
        // The session request is a private field of AuthSessionManager, so reflection reads it,
        // and the field name has to match the class.
        val request = AuthSessionManager::class.java.getDeclaredField("sessionRequest").apply { isAccessible = true }
        // The app here runs on the staging host.
        assertEquals(HostType.Staging, manager.serverEnvRepository.value.hostEnv.hostType)
        // On the staging host the request carries no client assertion provider.
        assertNull((request.get(manager) as SessionRequest).clientAssertionProvider)

        val env = manager.serverEnvRepository.writableFlowRepository
        // The host type is switched to Production on the writable repository, and a new manager is
        // built after the switch for the check below.
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(hostType = HostType.Production))
        val production = AuthSessionManager(activity, manager.serverEnvRepository)
        assertNotNull((request.get(production) as SessionRequest).clientAssertionProvider)
    }
}
