package logging

import timber.log.Timber

/**
 * The app's log facade, writing through Timber (planted at start-up). Only the members that the
 * built code calls.
 */
object Logger {
    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(message: String) = Timber.e(message)

    @JvmStatic
    fun error(t: Throwable, message: String) = Timber.e(t, message)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logMessage(format: String, vararg args: Any?) = Timber.i(format, *args)

    @JvmStatic
    fun logException(t: Throwable, format: String? = null, vararg args: Any?) = Timber.e(t, format, *args)
}
