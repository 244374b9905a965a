/*
 * Coroutine block that sends the given message through the advertise repository's callService and
 * logs any failure it returns.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class ErrorReportCoroutine(private val viewModel: MainViewModel, private val message: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.advertiseRepository.callService(message)
        // A failed Result is logged and swallowed here, so the launching coroutine never sees the
        // exception.
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.log(error)
        }
    }
}
