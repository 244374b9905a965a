/*
 * A composable callable that draws its text across the full width in a 12sp font, for use wherever
 * a composable lambda is expected.
 */
package app.point.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp

class PointTitleText constructor(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = text, modifier = Modifier.fillMaxWidth(), fontSize = 12.sp)
    }
}
