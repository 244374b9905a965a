/*
 * Decides whether a content type counts as JSON. The exact JSON type matches, and so does any
 * "application/" subtype ending in "+json"; parameters are ignored for that check.
 */
package app.contentnegotiation

import io.ktor.http.ContentTypeMatcher
import io.ktor.http.ContentType

internal object JsonContentTypeMatcher : ContentTypeMatcher {

    // Besides the plain JSON type, accepts suffixed types such as "application/xyz+json".
    override fun contains(contentType: ContentType): Boolean {
        return contentType.match(ContentType.Application.Json) ||
            contentType.withoutParameters().run {
                toString().startsWith("application/") &&
                    run {
                        toString().endsWith("+json")
                    }
            }
    }

    /**
     * Drops parameters such as charset so the string checks see only "type/subtype"; e.g.
     * "application/ld+json; charset=utf-8" becomes "application/ld+json".
     */
    private fun ContentType.withoutParameters() =
        if (parameters.isEmpty()) {
            this
        } else {
            ContentType(contentType, contentSubtype)
        }

}
