/*
 * Holds Compose-observable state for AuthForm: a loading flag, sheet visibility, an optional error
 * message and a snackbar helper.
 */
package app.auth.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.messaging.UiString
import app.ui.SnackbarHelper

class AuthScreenState {
    var loading by mutableStateOf(false)
    var showSheet by mutableStateOf(false)
    var error by mutableStateOf<UiString?>(null)
    val snackbarState = SnackbarHelper()
}
