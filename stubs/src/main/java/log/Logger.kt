// Stand-in for the KARTE SDK's logger (the SDK is not served on Maven Central): writes to Logcat.
package log

import android.util.Log

enum class LogLevel(val priority: Int) { VERBOSE(Log.VERBOSE), DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR) }

object Logger {
    @JvmStatic
    fun log(level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        Log.println(level.priority, tag, if (throwable == null) message else "$message\n${Log.getStackTraceString(throwable)}")
    }

    @JvmStatic
    fun debug(tag: String, message: String, throwable: Throwable?) = log(LogLevel.DEBUG, tag, message, throwable)

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable?) = log(LogLevel.ERROR, tag, message, throwable)
}
