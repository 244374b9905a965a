package app.request

/**
 * Wraps this string unchanged as an HttpUrl; no parsing or validation happens here.
 */
fun String.toUrl(): HttpUrl {
    return HttpUrl(this)
}
