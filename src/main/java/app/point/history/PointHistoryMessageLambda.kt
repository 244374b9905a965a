/*
 * Shows an entry's figures: count as bold primary-coloured text from point_advance and index as
 * dimmed bold text from point_expiry. Each is skipped when zero, so both zero emits nothing.
 */
package app.point.history

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import jp.co.ixralia.fril.R

@Composable
fun PointSummary(count: Int, index: Int) {
    // The Texts are emitted straight into the caller's scope, so inside PointHistoryItem's Row
    // they sit side by side after the label.
    if (count != 0) {
        Text(
            text = stringResource(
                R.string.point_advance,
                count
            ),
            color = MaterialTheme.colors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }

    if (index != 0) {
        val text = stringResource(R.string.point_expiry, index)
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(
                text = text,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
