/*
 * Checks the notification settings screen: the switch values it loads from the stub, a reload when
 * it comes back into view, and a refused update. The activity's view model exposes settingValues
 * as a map keyed by SettingKey. Both tests wait until loading ends and there is one value for
 * every SettingKey entry before asserting.
 */
package jp.co.ixralia.fril.ui.settings

import app.messaging.UiString
import app.settings.compose.SettingKey
import jp.co.ixralia.fril.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiStubServer
import testing.serveTheApp
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class NotificationSettingActivityTest {
    private val stub = ApiStubServer.start().apply {
        // Only "like" is stored off; the first test expects an untouched key such as Comment to
        // come back true.
        settings.notifications["like"] = false
    }

    init { stub.serveTheApp() }

    @After
    fun stop() {
        stub.stop()
    }

    @Test
    fun showsTheServersSwitches() {
        val controller = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup()
        val activity = controller.get()
        val values = activity.viewModel.settingValues
        waitFor { !activity.viewModel.isLoading.value && values.size == SettingKey.entries.size }

        assertEquals(false, values[SettingKey.Like])
        assertEquals(true, values[SettingKey.Comment])

        // Back from the saved-search screen (its card), which turned the search switch off on the server.
        controller.pause().stop()
        stub.settings.notifications["search_query"] = false
        controller.restart().start().resume()
        waitFor { values[SettingKey.SearchQuery] == false }
    }

    // A switch the server doesn't take turns back, with an error rather than the success text.
    @Test
    fun aSwitchTheServerRefusesTurnsBackWithAnError() {
        val activity = Robolectric.buildActivity(NotificationSettingActivity::class.java).setup().get()
        val values = activity.viewModel.settingValues
        waitFor { !activity.viewModel.isLoading.value && values.size == SettingKey.entries.size }

        // Makes the stub refuse notification updates from here on.
        stub.settings.acceptsNotificationUpdates = false
        NotificationSettingDispatcher(activity)(SettingEvent.SettingChange(SettingKey.Comment, false))
        waitFor { activity.viewModel.snackbarHostState.currentSnackbar != null }
        // After the refusal the switch is expected to keep its previous true.
        assertEquals(true, values[SettingKey.Comment])
        assertEquals(UiString.StringRes(R.string.error_something_wrong), activity.viewModel.snackbarHostState.currentSnackbar?.textFlow)
    }
}
