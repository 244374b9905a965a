package app.request

import io.ktor.http.Url

/**
 * Parses this string as a Url.
 */
fun String.toUrl(): Url {
    return Url(this)
}
