/*
 * Shows one line of string-resource text with small horizontal padding, cutting overflow with an
 * ellipsis; StartComposables.textLambda wraps it.
 */
package app.start

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ListDimens

@Composable
fun ButtonTextContent() {
    Text(
        text = stringResource(2131953172),
        modifier = Modifier.padding(horizontal = ListDimens.smallSpacing),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
