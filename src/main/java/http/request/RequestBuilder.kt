package http.request

import app.request.AttributeKey
import app.request.Attributes
import app.request.addAll
import coroutines.CoroutineAsyncUtils
import coroutines.OutletItem
import reflect.TypeInfo
import utils.EmptyContent
import web.AdManager2
import web.CallbackTarget
import web.HttpMethod
import web.ItemRowUpdate
import web.takeFrom

@Suppress("PropertyName")
class RequestBuilder : AdManager2 {
    val url: CallbackTarget = CallbackTarget()
    var method: HttpMethod = HttpMethod.Get
    override val headers: ItemRowUpdate = ItemRowUpdate()
    var body: Any = EmptyContent
    var executionContext: OutletItem = CoroutineAsyncUtils.createContext()
    val attributes: Attributes = Attributes()

    /**
     * Null clears the stored body type rather than keeping an old one.
     */
    fun setBodyType(type: TypeInfo?) {
        if (type != null) {
            attributes.put(BodyTypeKeys.bodyTypeKey, type)
        } else {
            attributes.allMap().remove(BodyTypeKeys.bodyTypeKey)
        }
    }

    /**
     * Method, body and body type replace current values; headers are added to the existing ones.
     */
    fun takeFrom(builder: RequestBuilder) {
        method = builder.method
        body = builder.body

        setBodyType(builder.attributes.getOrNull(BodyTypeKeys.bodyTypeKey))

        url.takeFrom(builder.url)
        headers.addAll(builder.headers)
        // Copies every source attribute, replacing values under keys already present.
        builder.attributes.allKeys.forEach {
            @Suppress("UNCHECKED_CAST")
            attributes.put(it as AttributeKey<Any>, builder.attributes[it])
        }
    }
}
