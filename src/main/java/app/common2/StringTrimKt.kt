package app.common2

/**
 * Trims whitespace and full-width spaces from both ends of [string].
 *
 * @param string any string
 * @return trimmed string
 */
@Deprecated(
    message = "Use String.trim() instead, which also supports trimming full-width spaces.",
    replaceWith = ReplaceWith("string.trim()")
)
fun trimWhitespace(string: String): String {
    val strLen = string.length
    var len = strLen
    var st = 0

    while (st < len && (string[st] <= ' ' || string[st] == '\u3000' )) {
        st++
    }
    while (st < len && (string[len - 1] <= ' ' || string[len - 1] == '\u3000' )) {
        len--
    }
    // Returns the same instance when nothing was trimmed, so an empty or all-whitespace string
    // gives "" only through substring.
    return if (st > 0 || len < strLen) string.substring(st, len) else string
}
