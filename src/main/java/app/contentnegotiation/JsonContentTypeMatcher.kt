package app.contentnegotiation

import http.ContentTypeMatcher
import http.HttpBodyType

internal object JsonContentTypeMatcher : ContentTypeMatcher {

    // Besides the plain JSON type, accepts suffixed types such as "application/xyz+json".
    override fun isJsonContentType(contentType: HttpBodyType): Boolean {
        // A type with parameters such as "application/vnd.x+json; charset=utf-8" has its
        // parameters dropped first, so the suffix check sees "+json".
        return contentType.match(HttpBodyType.Application.Json) ||
            contentType.withoutParameters().run {
                toString().startsWith("application/") &&
                    run {
                        toString().endsWith("+json")
                    }
            }
    }

    private fun HttpBodyType.withoutParameters() =
        if (parameters.isEmpty()) {
            this
        } else {
            HttpBodyType(type, subtype)
        }

}
