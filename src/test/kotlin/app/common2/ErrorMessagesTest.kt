package app.common2

import app.messaging.resolve
import java.io.IOException
import java.net.SocketTimeoutException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorMessagesTest {
    // The app's mapper (the API error parser, set once a JVM) stays for the tests that run after this one.
    private val appMapper = ErrorMessages.errorMessageMapper

    @After
    fun restoreMapper() {
        ErrorMessages.errorMessageMapper = appMapper
    }

    @Test
    fun networkFailuresShareOneMessageAndTheMapperComesFirst() {
        val network = ErrorMessages.toUiError(IOException("reset"))
        assertEquals(network, ErrorMessages.toUiError(SocketTimeoutException()))
        assertNotEquals(network, ErrorMessages.toUiError(IllegalStateException()))

        ErrorMessages.errorMessageMapper = { e -> if (e is IOException) "offline" else null }
        val context = RuntimeEnvironment.getApplication()
        assertEquals("offline", ErrorMessages.toUiError(IOException()).resolve(context))
        // Errors the mapper leaves alone still get the built-in message.
        assertEquals(ErrorMessages.toUiError(IllegalArgumentException()), ErrorMessages.toUiError(IllegalStateException()))
    }
}
