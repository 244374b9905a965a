package analytics2

import java.net.HttpCookie

/**
 * An [HttpCookie]'s fields in a form Gson can write and read back (HttpCookie's own fields are
 * closed to reflection from API 31).
 */
internal class SerializableCookie(cookie: HttpCookie) {
    private val name: String = cookie.name
    private val value: String? = cookie.value
    private val domain: String? = cookie.domain
    private val path: String? = cookie.path
    private val maxAge: Long = cookie.maxAge
    private val secure: Boolean = cookie.secure
    private val httpOnly: Boolean = cookie.isHttpOnly
    private val version: Int = cookie.version

    val httpCookie: HttpCookie
        get() = HttpCookie(name, value).also {
            it.domain = domain
            it.path = path
            it.maxAge = maxAge
            it.secure = secure
            it.isHttpOnly = httpOnly
            it.version = version
        }
}
