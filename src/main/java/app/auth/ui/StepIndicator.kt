package app.auth.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import androidx.compose.foundation.shape.RoundedCornerShape

/**
 * Draws one bar per RegistrationStep entry, filling bars up to and including the current step.
 */
object StepIndicator {
	val activeColor = Color(0xFF27AE60)
	val inactiveColor = ColorPalette.inactive

	// The modifier argument is applied to the row.
	@Composable
	fun drawSteps(step: RegistrationStep, modifier: Modifier) {
		// Bars share the row width equally through weight, with 8dp gaps between them.
		Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
			// Example: with four entries and step at ordinal 1, the first two bars are active and
			// the last two inactive.
			RegistrationStep.entries.forEachIndexed { i, _ ->
				Box(Modifier
					.weight(1.0f, true)
					.size(8.dp)
					.background(if (i <= step.ordinal) activeColor else inactiveColor, RoundedCornerShape(2)))
			}
		}
	}
}
