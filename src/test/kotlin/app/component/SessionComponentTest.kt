/*
 * Checks that the search condition repository, taken from the application's generated component,
 * sends a notification switch to the server and reads it back. The init block calls serveTheApp on
 * the server before the tests, and @After stops it.
 */
package app.component

import jp.co.ixralia.fril.FrilApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiStubServer
import testing.serveTheApp

@RunWith(RobolectricTestRunner::class)
class SessionComponentTest {
    private val stub = ApiStubServer.start()
    private val app = RuntimeEnvironment.getApplication() as FrilApplication

    init { stub.serveTheApp() }

    @After
    fun stop() = stub.stop()

    @Test
    fun theSessionsSavedSearchRepositorySwitchesTheirNotificationsOnTheServer() = runBlocking {
        val repository = AppComponent.provideSearchConditionRepository(app.generatedComponent() as AppComponent)

        repository.setSearchNotificationEnabled(false).getOrThrow()

        // The server must record the switch under the search_query key, and the repository's own
        // read must agree with it.
        assertEquals(false, stub.settings.notifications["search_query"])
        assertFalse(repository.isSearchNotificationEnabled().getOrThrow())
    }
}
