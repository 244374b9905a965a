/*
 * Gives each thread its own UTC timestamp formatter, because SimpleDateFormat keeps mutable state.
 * Also decodes JSON with the shared lenient configuration.
 */
package app.crypto.box

import kotlinx.serialization.KSerializer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

internal object DateFormats {
    val formatter: ThreadLocal<DateFormat> = object : ThreadLocal<DateFormat>() {
        // The Z is quoted literal text, so the UTC zone set below supplies the offset.
        override fun initialValue(): DateFormat = SimpleDateFormat(
                "yyyy-MM-dd\'T\'HH:mm:ss\'Z\'",
                Locale.forLanguageTag("en-US-x-lvariant-POSIX")
        ).apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
}

fun <T> KSerializer<T>.fromJson(s: String): T =
        JsonConfig.json.decodeFromString(this, s)
