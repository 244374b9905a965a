package ly.img.android.pesdk.utils

import java.util.Locale
import java.util.concurrent.TimeUnit

/** Formats a duration as minutes and seconds, e.g. 1:05. */
object TimeFormat {
    @JvmStatic
    fun format(time: Long, unit: TimeUnit): String {
        val seconds = unit.toSeconds(time)
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}
