/*
 * Static entry points over Timber for Java and Kotlin callers; each method forwards straight to
 * one Timber call. Several names share a level: log(Throwable), logError, recordException,
 * error(Throwable) and e(Throwable) each call Timber.e with the throwable alone.
 */
package logging

import timber.log.Timber

/**
 * The app's log: messages and errors go to Timber, whose trees the application plants (a debug
 * tree, and the crash reporter's tree for errors). Messages may carry String.format arguments.
 */
object Logger {

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun log(e: Throwable) = Timber.e(e)

    /**
     * Logs at warning level, unlike log(String), which logs at debug level.
     */
    @JvmStatic
    fun logMessage(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun logError(message: Throwable) = Timber.e(message)

    @JvmStatic
    fun logException(e: Throwable, message: String? = null, vararg args: Any?) = Timber.e(e, message, *args)

    @JvmStatic
    fun recordException(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun error(e: Throwable) = Timber.e(e)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(e: Throwable, message: String) = Timber.e(e, message)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(t: Throwable, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun e(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun w(t: Throwable) = Timber.w(t)

    @JvmStatic
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)
}
