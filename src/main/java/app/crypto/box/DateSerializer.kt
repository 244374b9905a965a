/*
 * Converts Date values to and from JSON strings with the per-thread UTC formatter. Both directions
 * share one pattern, so dates round-trip at whole-second precision.
 */
package app.crypto.box

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Date

object DateSerializer : KSerializer<Date> {
	override val descriptor : SerialDescriptor =
		PrimitiveSerialDescriptor("DateSerializer",PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Date {
       // get() is never null here, because initialValue always builds a formatter. parse throws
       // ParseException on malformed text before the null check.
       return(DateFormats.formatter.get()?:error("Cannot acquire date formatter"))
		   .parse(decoder.decodeString())?:throw SerializationException("Date format not recognized: ["+decoder.decodeString()+"]")
    }

    override fun serialize(encoder: Encoder, value: Date) {
        encoder.encodeString((DateFormats.formatter.get() ?: error("Cannot acquire date formatter"))
                .format(value))
    }
}
