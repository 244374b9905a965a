/*
 * Draws the default chevron-right icon with a null content description, so it is decorative.
 */
package app.listing2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder

@Composable
fun PreviewContentFirst() {
    Icon(DefaultHolder.ChevronRightIcon, null)
}
