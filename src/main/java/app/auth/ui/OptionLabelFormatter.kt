/*
 * Turns a RegisterStatus into its localized label by reading the status's display-name string
 * resource.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth2.RegisterStatus

object OptionLabelFormatter {
	@Composable
	operator fun invoke(status: RegisterStatus): String {
		return stringResource(status.displayNameResId)
	}
}
