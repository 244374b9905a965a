/*
 * Draws one history entry as a padded column: an optional date line from source, a row holding the
 * bold label and PointSummary, and an optional detail line, followed by an inset divider. The date
 * and detail lines are dimmed to 0.54 content alpha and drawn through PointTitleText. formatDate
 * converts the raw timestamp into the displayed date text.
 */
package app.point.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import expiry.Histories
import logging.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

@Composable
fun PointHistoryItem(h: Histories.History) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null source skips the date line entirely.
        h.source?.let { s ->
            val text: String? = formatDate(s)

            // Only a null result hides the line; the empty string returned on a ParseException
            // still emits an empty PointTitleText.
            text?.let {
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    PointTitleText(it)
                }
            }
        }

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight with fill makes the label take all width left over after PointSummary,
            // pushing the figures to the row's end with a 16dp gap.
            val modifier = Modifier
                .weight(1.0F, true)
                .padding(top = 4.dp, end = 16.dp, bottom = 4.dp)
            val fontSize = 14.sp
            Text(
                text = h.label.toString(),
                modifier = modifier,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold
            )
            PointSummary(h.count, h.index)
        }

        h.detail?.let {
            CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                PointTitleText(it)
            }
        }
    }

    // The divider sits outside the Column, so it is emitted after it in the caller's layout and is
    // inset 16dp from the start.
    Divider(
        modifier = Modifier.padding(start = 16.dp)
    )
}

// Turns the timestamp into a Japanese date label; an unparsable value yields an empty label.
private fun formatDate(dateString: String): String? {
    // Parser and formatter are created on each call, so no SimpleDateFormat state is shared
    // between calls.
    return try {
        val locale = Locale.JAPANESE
        // Z expects a numeric offset such as +0900; other offset forms make parse throw.
        val parser = SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssZ", locale)
        // The output keeps date, hours and minutes but drops seconds, and formats in the
        // formatter's default time zone rather than the input's offset.
        val formatter = SimpleDateFormat("yyyy'\u5e74'MM'\u6708'dd'\u65e5 'HH':'mm", locale)
        parser.parse(dateString)?.let {
            formatter.format(it)
        }
    } catch (e: ParseException) {
        // Only ParseException is caught; other exceptions propagate to the caller.
        Logger.error(e)
        ""
    }
}
