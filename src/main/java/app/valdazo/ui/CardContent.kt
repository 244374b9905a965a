/*
 * Lays out a padded card body as one row. On the left sit an accent-tinted icon, a bold accent
 * title and a dimmed second line. On the right sits an outlined button that calls the given
 * onClick. The second line and the button label come from the shared lambdas in ButtonLambdas.
 */
package app.valdazo.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

@Composable
fun CardContent(onClick: () -> Unit) {
    Box(modifier = Modifier.padding(12.dp)) {
        Row {
            // A weight of 1 with fill gives this group all the width that the action box leaves,
            // so the button keeps its own size at the row's end.
            Row(modifier = Modifier.weight(1f, fill = true)) {
                Icon(
                    painter = painterResource(2131231047),
                    contentDescription = null,
                    modifier = Modifier.size(ItemSpacing),
                    tint = ColorPalette.accent,
                )
                Column(modifier = Modifier.align(Alignment.CenterVertically).padding(start = 5.dp)) {
                    Text(
                        text = stringResource(2131953252),
                        color = ColorPalette.accent,
                        fontWeight = FontWeight.Bold,
                    )
                    // Providing 0.54 content alpha dims the padded text under the title, and the
                    // alpha only applies inside this provider's content.
                    CompositionLocalProvider(LocalContentAlpha provides 0.54f, content = ButtonLambdas.paddedText)
                }
            }
            // actions
            Box(modifier = Modifier.padding(start = 4.dp).align(Alignment.CenterVertically)) {
                // heightIn keeps the button at least 38 dp tall while still letting it grow with
                // its label.
                OutlinedButton(
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.CenterEnd).heightIn(min = 38.dp),
                    elevation = ButtonDefaults.elevation(),
                    shape = RoundedCornerShape(2.dp),
                    content = ButtonLambdas.outlinedLabel,
                )
            }
        }
    }
}
