package app.filter

import androidx.annotation.StringRes
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The text of a dialog button, read from a string resource. */
@Composable
fun ButtonLabel(@StringRes textRes: Int) {
    Text(text = stringResource(textRes))
}
