/*
 * Holds the attribute key under which a request body's TypeInfo is stored.
 */
package http.request

import io.ktor.util.AttributeKey
import io.ktor.util.reflect.TypeInfo

object BodyTypeKeys {
    val bodyTypeKey = AttributeKey<TypeInfo>("BodyTypeAttributeKey")
}
