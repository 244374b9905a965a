/*
 * Shows one fixed string resource as a caption, centered horizontally in the enclosing column with
 * 8dp of space above.
 */
package app.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.co.ixralia.fril.R

@Composable
internal fun ColumnScope.MessageText() {
    // align comes from ColumnScope, so this must be called inside a Column; VerificationScreen
    // wraps it in a 0.54 alpha.
    Text(
        text = stringResource(R.string.sell_activity_payment_label_text),
        style = MaterialTheme.typography.caption,
        modifier =
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp),
    )
}
