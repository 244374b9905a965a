/*
 * Draws a label source as a centered column: an icon above bold caption text, both taken from the
 * same string resource.
 */
package app.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppFonts

internal class ButtonLabelContent(val label: LabelSource) {

	// Button content: icon stacked above its label text
	@Composable
	operator fun invoke() {
		Column(verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
			// The icon's content description reuses the label text, so screen readers announce the
			// same words that are shown.
			Icon(imageVector = label.icon, contentDescription = stringResource(id = label.res))
			// Copying the caption style keeps the theme's size and color but forces bold weight
			// and the app font family.
			Text(text = stringResource(id = label.res), style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Bold, fontFamily = AppFonts.primaryFamily))
		}
	}
}
