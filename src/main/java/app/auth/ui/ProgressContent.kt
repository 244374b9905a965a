/*
 * Shows a status label and a chevron icon, both driven by observed state. The loading value
 * chooses which of two strings is shown, and progress sets the icon's rotation.
 */
package app.auth.ui

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import app.icons.ChevronDownIcon
import app.ui.DefaultHolder

class ProgressContent(private val loading: MutableState<Boolean>, private val progress: State<Float>) {
	@Composable
	fun Content() {
		// Reading loading.value here makes the label recompose whenever loading changes.
		Text(stringResource(if (loading.value) 2131951826 else 2131952524), style = MaterialTheme.typography.bodySmall)
		val icon = DefaultHolder.ChevronDownIcon
		// The progress value is taken as degrees, so 180f turns the downward chevron to point up.
		Icon(icon, contentDescription = null, modifier = Modifier.rotate(progress.value))
	}
}
