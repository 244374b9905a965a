/*
 * Draws the chevron-right icon, padded 8 dp at its end only when built with withPadding set.
 */
package app.item.list

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder
import androidx.compose.material.Icon

internal class ScreenContentLambda2(private val withPadding: Boolean) {
    @Composable
    operator fun invoke() {
        val icon = DefaultHolder.ChevronRightIcon
        val modifier = if (withPadding) {
            Modifier.padding(end = 8.dp)
        } else {
            Modifier
        }
        // A null content description marks the icon as decorative for accessibility.
        Icon(icon, null as String?, modifier)
    }
}
