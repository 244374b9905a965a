/*
 * Exposes a snackbar duration, a message, an optional error, and dismiss and reset calls.
 */
package app.ui

import androidx.compose.material.SnackbarDuration
import app.messaging.UiString

interface SheetController {
    val state: SnackbarDuration
    val textFlow: UiString
    val errorFlow: UiString?
    fun dismiss()
    fun reset()
}
