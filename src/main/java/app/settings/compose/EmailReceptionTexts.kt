package app.settings.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.co.ixralia.fril.R

/**
 * Body text of the e-mail reception rows; lineHeight is in sp.
 */
@Composable
fun BodyText(
    text: AnnotatedString,
    modifier: Modifier,
    textAlign: TextAlign?,
    color: Color,
    lineHeight: Int,
    style: TextStyle,
    maxLines: Int,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = textAlign,
        lineHeight = lineHeight.sp,
        maxLines = maxLines,
        style = style,
    )
}

/**
 * One line of secondary text in the given style.
 */
@Composable
fun HintText(text: String, style: TextStyle) {
    Text(text = text, style = style)
}

/**
 * The hint under the address while the e-mail is not confirmed.
 */
@Composable
fun TitleTextHint() {
    Text(
        text = stringResource(R.string.email_reception_setting_mail_hint),
        modifier = Modifier.padding(horizontal = 16.dp),
        style = MaterialTheme.typography.caption,
    )
}
