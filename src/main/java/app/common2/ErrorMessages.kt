/*
 * Turns a Throwable into user-facing text and shows it as a short toast. The replaceable mapper is
 * tried first and its non-null result is shown as raw text; otherwise an IOException maps to the
 * network message, and anything else is logged and mapped to the generic message.
 */
package app.common2

import android.content.Context
import android.widget.Toast
import app.messaging.UiString.RawString
import app.messaging.UiString.StringRes
import app.messaging.UiString
import jp.co.ixralia.fril.R
import timber.log.Timber
import app.messaging.resolve
import java.io.IOException

object ErrorMessages {

    /**
     * The default returns null for every error, so only the built-in mapping applies.
     */
    var errorMessageMapper : (Throwable) -> String? = { null }

    fun toUiError(e: Throwable) : UiString =
        errorMessageMapper.invoke(e)?.let { RawString(it) } ?:
            when(e) {
                is IOException -> StringRes(R.string.error_message_network)
                else -> {
                    Timber.e(e, "Unexpected error occurred.")
                    StringRes(R.string.error_something_wrong)
                }
            }

    fun getErrorText(context: Context, throwable: Throwable): String =
        toUiError(throwable).resolve(context)

    fun showError(context: Context, throwable: Throwable) {
        Toast.makeText(context, getErrorText(context, throwable), Toast.LENGTH_SHORT).show()
    }
}
