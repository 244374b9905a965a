package app.feed6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import app.ui2.TimelineSectionHeader

@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    action: (() -> Unit)? = null,
    color: Color = Z0.n0_2.g
) {
    // Padding is 12dp on the left and right and 14dp on the top and bottom.
    TimelineSectionHeader(
        modifier = modifier,
        padding = PaddingValues(12.dp, 14.dp, 12.dp, 14.dp),
        color = color,
        content = {
            Text(
                title,
                fontWeight = F1.F_2.i,
                style = B0.s4_2.b.current.g
            )
            if (subtitle.isNotEmpty()) {
                // The provided value, built from 0.54f, applies only to the subtitle text and not
                // to the title.
                CompositionLocalProvider(B0.s0_2.a_5.b(0.54f)) {
                    Text(subtitle, style = B0.s4_2.b.current.l)
                }
            }
        }, action = {
            if (action != null) {
                // The see-all button is composed only when an action is supplied; otherwise the
                // action slot stays empty.
                TextButton(
                    text = stringResource(R.string.txt__see_all),
                    onClick = action
                )
            }
        }
    )
}
