/*
 * Coroutine block that calls the Android version repository with a fixed version string and logs
 * the exception when the returned Result is a failure.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope
import logging.Logger

class VersionReportCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val result = viewModel.androidVersionRepository.call("8.38.0")
        val error = result.exceptionOrNull()
        if (error != null) {
            Logger.log(error)
        }
    }
}
