package jp.co.ixralia.fril.ui.settings

import app.settings.compose.SettingKey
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
}
