package datetime

import android.content.Context
import android.text.format.DateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * An ISO-8601 time of the API ("2024-05-01T12:00:00+09:00") as a time relative to now, e.g.
 * "5 minutes ago"; null when the text is no such time.
 */
fun formatRelativeDate(time: String, context: Context, now: Date): String? {
    val date = try {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(time)
    } catch (e: ParseException) {
        null
    } ?: return null
    return DateUtils.getRelativeTimeSpanString(date.time, now.time, DateUtils.MINUTE_IN_MILLIS).toString()
}
