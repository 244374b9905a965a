/*
 * Shows the shared navigate-up button and passes the callback to it unchanged.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.ui.NavigateUpButton

@Composable
public fun ActionButtonContent(
    navController: () -> Unit
) {
    NavigateUpButton(navController)
}
