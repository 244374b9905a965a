/*
 * As an extension invoke on RowScope, it can only be called inside a Row. It shows the
 * text_profile string in subtitle2, and weight 1f makes it take the width the other children
 * leave.
 */
package profile

import jp.co.ixralia.fril.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

class SubtitleTextContent {
    @Composable
    operator fun RowScope.invoke() {
        val text = stringResource(id = R.string.text_profile)
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.subtitle2
        )
    }
}
