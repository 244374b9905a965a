package jp.co.ixralia.fril.ui.auth

import android.os.Looper
import app.auth.ui.AuthAction
import app.auth2.ScreenType
import app.messaging.UiString
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiStubServer
import testing.startFacebookSdk
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartRegistrationActivityTest {
    private val stub = ApiStubServer.start()

    init {
        startFacebookSdk()
        val env = (RuntimeEnvironment.getApplication() as FrilApplication).serverEnvRepository.writableFlowRepository
        env.value = env.value.copy(hostEnv = env.value.hostEnv.copy(apiBaseUrl = stub.baseUrl))
    }

    @After
    fun stop() = stub.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    @Test
    fun aRefusedSignInShowsTheErrorAndStopsLoading() {
        // The drawer opens the screen through the intent factory with its route.
        val intent = StartRegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), ScreenType.Drawer)
        val activity = Robolectric.buildActivity(StartRegistrationActivity::class.java, intent).setup().get()
        val state = activity.viewModel.state

        // Login goes to the screen as a sign-in event; the sign-in stand-in can't reach its service.
        activity.viewModel.onAction(AuthAction.Login)
        waitFor { state.snackbarState.currentSnackbar != null }

        assertEquals(UiString.StringRes(R.string.unknown_error_message), state.snackbarState.currentSnackbar!!.textFlow)
        assertFalse(state.loading)
        assertFalse(activity.isFinishing)
    }
}
