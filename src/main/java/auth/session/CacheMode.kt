/*
 * Two cache modes; toString gives the lowercase text, e.g. "never".
 */
package auth.session

internal enum class CacheMode(private val value: String) {
    ALWAYS("always"),
    NEVER("never");

    override fun toString(): String = value
}
