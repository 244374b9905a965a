package app.common2

import android.content.Context
import android.widget.Toast
import app.messaging.UiString
import app.messaging.resolve
import java.io.IOException

object ErrorMessages {

    /**
     * Replaceable hook. A non-null result takes precedence over the built-in mapping.
     */
    var errorMessageMapper : (Throwable) -> String? = { null }

    fun toUiError(e: Throwable) : UiString =
        errorMessageMapper.invoke(e)?.let { UiString.RawString(it) } ?:
            when(e) {
                is IOException -> UiString.StringRes(R.string.error_message_network)
                else -> {
                    tj.a_2.d(e, "Unexpected error occurred.")
                    UiString.StringRes(R.string.error_something_wrong)
                }
            }

    fun getErrorText(context: Context, throwable: Throwable): String =
        toUiError(throwable).resolve(context)

    fun showError(context: Context, throwable: Throwable) {
        Toast.makeText(context, getErrorText(context, throwable), Toast.LENGTH_SHORT).show()
    }
}
