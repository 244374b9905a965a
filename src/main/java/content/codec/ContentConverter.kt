package content.codec

import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset

/**
 * Reads objects from a body channel and writes objects as [OutgoingContent]
 * for a given [ContentType].
 */
public interface ContentConverter {

    /**
     * Decodes body into a value of the type described by typeInfo, using charset for text; the
     * result may be null.
     */
    public suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, body: ByteReadChannel): Any?

    public fun serialize(
        contentType: ContentType,
        charset: Charset,
        typeInfo: TypeInfo?,
        value: Any?
    ): OutgoingContent
}
