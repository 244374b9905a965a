package content.codec

import app.content.WriteBodyContent
import content.http.HttpBodyType
import content.typeinfo.TypeInfo
import io.ktor.utils.io.C_2
import java.nio.charset.Charset

/**
 * Reads objects from a body channel and writes objects as [WriteBodyContent]
 * for a given [HttpBodyType].
 */
public interface ContentConverter {

    /**
     * Decodes body into a value of the type described by typeInfo, using charset for text; the
     * result may be null.
     */
    public suspend fun deserialize(charset: Charset, typeInfo: TypeInfo, body: C_2): Any?

    public fun serialize(
        contentType: HttpBodyType,
        charset: Charset,
        typeInfo: TypeInfo?,
        value: Any?
    ): WriteBodyContent
}
