/*
 * Supplies one reusable divider lambda: a full-width Divider held at 1 dp height, with its color
 * left to the Divider defaults.
 */
package profile

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object DividerComposables {
    val divider: @Composable () -> Unit = {
        Divider(
            modifier = Modifier.fillMaxWidth()
                .height(1.dp)
        )
    }
}
