package app.common2

import app.messaging.UiString

/** The message to show for [e], as [ErrorMessages.toUiError] maps it. */
fun toUiError(e: Throwable): UiString = ErrorMessages.toUiError(e)

/** A non-null result of [mapper] takes precedence over [ErrorMessages.toUiError]. */
fun Throwable.toUiError(mapper: (Throwable) -> String? = ErrorMessages.errorMessageMapper): UiString =
    mapper(this)?.let { UiString.RawString(it) } ?: ErrorMessages.toUiError(this)

fun Throwable.toErrorMessage(): UiString = toUiError()
