/*
 * Turns a RegisterFlag into its localized label by reading the flag's display-name string
 * resource.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth2.RegisterFlag

object ChoiceLabelFormatter {
	@Composable
	operator fun invoke(flag: RegisterFlag): String {
		return stringResource(flag.displayNameResId)
	}
}
