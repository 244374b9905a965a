/*
 * Centers a single line of title text both vertically and horizontally.
 */
package app.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun FilterTitleContent(
    title: String,
) {
    // Centering works within whatever space the column receives, such as the fixed-height surface
    // in FilterButton.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
        )
    }
}
