/*
 * Queues two snackbars on one SnackbarHelper from coroutines on runBlocking's single thread. yield
 * steps between them to check that only one is current at a time and that each showSnackbar call
 * returns how its snackbar closed.
 */
package app.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import app.messaging.UiString
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SnackbarHelperTest {
    @Test
    fun queuedSnackbarsShowOneAtATimeAndReportHowTheyClosed() = runBlocking {
        val helper = SnackbarHelper()
        val first = async { helper.showSnackbar(UiString.RawString("saved"), UiString.RawString("undo")) }
        val second = async { helper.showSnackbar(UiString.RawString("deleted"), duration = SnackbarDuration.Long) }
        // Lets both async blocks start: the first becomes currentSnackbar and the second waits
        // behind it.
        yield()
        val shown = helper.currentSnackbar!!
        assertEquals(UiString.RawString("saved"), shown.textFlow)
        // The action resumes the caller with ActionPerformed; a later dismiss changes nothing.
        shown.reset()
        shown.dismiss()
        assertEquals(SnackbarResult.ActionPerformed, first.await())
        // Gives the second call its turn now that the first has returned.
        yield()
        val next = helper.currentSnackbar!!
        assertEquals(UiString.RawString("deleted"), next.textFlow)
        // state is compared with the duration that the second call passed in.
        assertEquals(SnackbarDuration.Long, next.state)
        next.dismiss()
        assertEquals(SnackbarResult.Dismissed, second.await())
        // Once the queue is empty, nothing is current.
        assertNull(helper.currentSnackbar)
    }
}
