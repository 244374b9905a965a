/*
 * Shows snackbars one at a time: showSnackbar holds a mutex so callers wait in turn, publishes a
 * SnackbarItem in Compose state for the UI to read through currentSnackbar, and suspends until
 * dismiss or reset resumes it with Dismissed or ActionPerformed.
 */
package app.ui

import androidx.compose.runtime.mutableStateOf
import app.messaging.UiString
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class SnackbarHelper {
    private val mutex = Mutex()
    private val snackbarState = mutableStateOf<SnackbarItem?>(null)
    val currentSnackbar: SheetController?
        get() = this.snackbarState.value

    class SnackbarItem(
        override val textFlow: UiString,
        override val errorFlow: UiString?,
        override val state: SnackbarDuration,
        val continuation: CancellableContinuation<SnackbarResult>
    ) : SheetController {
        override fun dismiss() {
            // The isActive check turns a second or late call into a no-op, because resuming a
            // continuation twice throws.
            if (this.continuation.isActive) {
                this.continuation.resume(SnackbarResult.Dismissed)
            }
        }

        override fun reset() {
            if (this.continuation.isActive) {
                this.continuation.resume(SnackbarResult.ActionPerformed)
            }
        }
    }

    suspend fun showSnackbar(message: UiString, actionLabel: UiString? = null, duration: SnackbarDuration = SnackbarDuration.Short): SnackbarResult {
        return this.mutex.withLock {
            try {
                suspendCancellableCoroutine { continuation -> snackbarState.value = SnackbarItem(message, actionLabel, duration, continuation) }
            } finally {
                this.snackbarState.value = null
            }
        }
    }
}
