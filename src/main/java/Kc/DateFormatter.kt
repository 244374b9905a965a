package Kc

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads dates: API timestamps (the pattern that model.item.Item reads them with) and dates in a
 * given pattern. Text that does not parse gives null.
 */
object DateFormatter {
    private const val API_DATE_PATTERN = "yyyy'-'MM'-'dd'T'HH':'mm':'ssZ"

    fun parseDate(text: String, pattern: String): Date? = try {
        SimpleDateFormat(pattern, Locale.JAPANESE).parse(text)
    } catch (e: ParseException) {
        null
    }

    fun parseApiDate(text: String): Date? = parseDate(text, API_DATE_PATTERN)
}
