package http.request

import app.request.AttributeKey
import reflect.TypeInfo

object BodyTypeKeys {
    /**
     * setBodyType and takeFrom both store and read body type under this key.
     */
    val bodyTypeKey = AttributeKey<TypeInfo>("BodyTypeAttributeKey")
}
