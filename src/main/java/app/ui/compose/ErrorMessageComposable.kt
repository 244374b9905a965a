/*
 * Stores a composable lambda that shows the localized error message centered across the full
 * width, in the theme's body1 style, with 16 dp of space below it. Because it is a value, it can
 * be passed wherever a no-argument composable slot is expected.
 */
package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

internal val ErrorMessageComposable: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.label_error_message),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1,
    )
}
