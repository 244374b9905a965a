/*
 * Collects the mutable parts of a request before it is sent: URL, method, headers, body, execution
 * job and attributes. A new builder is a GET with empty content and its own supervisor job.
 */
package http.request

import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import app.request.addAll
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

@Suppress("PropertyName")
class RequestBuilder : HttpMessageBuilder {
    val url: URLBuilder = URLBuilder()
    var method: HttpMethod = HttpMethod.Get
    override val headers: HeadersBuilder = HeadersBuilder()
    var body: Any = EmptyContent
    var executionContext: Job = SupervisorJob()
    /**
     * Created concurrent so that several coroutines can read and write attributes.
     */
    val attributes: Attributes = Attributes(concurrent = true)

    /**
     * A null type removes the stored key rather than storing null, so copying from a builder
     * without a type clears any old one.
     */
    fun setBodyType(type: TypeInfo?) {
        if (type != null) {
            attributes.put(BodyTypeKeys.bodyTypeKey, type)
        } else {
            attributes.remove(BodyTypeKeys.bodyTypeKey)
        }
    }

    /**
     * Method, body and body type are overwritten and the URL takes the source's parts. Headers are
     * appended and attributes merged key by key, so entries missing from the source survive.
     */
    fun takeFrom(builder: RequestBuilder) {
        method = builder.method
        body = builder.body

        setBodyType(builder.attributes.getOrNull(BodyTypeKeys.bodyTypeKey))

        url.takeFrom(builder.url)
        headers.addAll(builder.headers)
        builder.attributes.allKeys.forEach {
            @Suppress("UNCHECKED_CAST")
            attributes.put(it as AttributeKey<Any>, builder.attributes[it])
        }
    }
}
