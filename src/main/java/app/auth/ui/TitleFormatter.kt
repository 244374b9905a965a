/*
 * Maps a Gender to its localized label through the gender's display-name string resource.
 */
package app.auth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.auth2.Gender

object TitleFormatter {
	@Composable
	operator fun invoke(gender: Gender): String {
		return stringResource(gender.displayNameResId)
	}
}
