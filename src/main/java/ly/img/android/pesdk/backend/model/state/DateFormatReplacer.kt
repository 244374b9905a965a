/*
 * Replaces a regex match with the current date, formatted by the pattern in the match's first
 * capture group and SaveSettings.locale; a match without a capture group yields no text.
 */
package ly.img.android.pesdk.backend.model.state

import java.text.SimpleDateFormat
import java.util.Date
import kotlin.text.MatchResult

object DateFormatReplacer : (MatchResult) -> String {
    override fun invoke(match: MatchResult): String {
        return when {
            match.groupValues.size > 1 ->
                SimpleDateFormat(
                    match.groupValues[1],
                    SaveSettings.locale
                ).format(Date())
            else -> ""
        }
    }
}
