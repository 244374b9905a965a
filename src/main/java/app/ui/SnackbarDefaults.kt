package app.ui

import androidx.compose.runtime.Composable

object SnackbarDefaults {
    /** The app's snackbar for a host's current snackbar data. */
    val snackbarDefaultContent: @Composable (SheetController) -> Unit = { data -> Snackbar(data) }
}
