/*
 * Lets DataStore keep DefaultAddItemPreferences on disk as a DeliveryOptions protobuf. readFrom
 * parses the stream and copies four fields out of it, and writeTo builds the proto from those same
 * four fields.
 */
package app.garravio

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import app.itemdetail.DefaultAddItemPreferences
import app.listing3.DeliveryOptions
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream

/**
 * Maps the preferences to the DeliveryOptions proto, field for field.
 */
object CarrierDefaultsSerializer : Serializer<DefaultAddItemPreferences> {

    /**
     * DataStore returns this value when no stored file exists yet.
     */
    override val defaultValue: DefaultAddItemPreferences = DefaultAddItemPreferences()

    override suspend fun readFrom(input: InputStream): DefaultAddItemPreferences {
        try {
            // An empty stream parses to a proto with every field at its default, so it reads back
            // as zero ids and false.
            val proto = DeliveryOptions.parseFrom(input)
            return DefaultAddItemPreferences(
                carriageId = proto.carriageId,
                deliveryMethodId = proto.deliveryMethodId,
                deliveryDateId = proto.deliveryDateId,
                purchaseRequestRequired = proto.purchaseRequestRequired,
            )
        } catch (exception: InvalidProtocolBufferException) {
            // Reporting a parse error as CorruptionException lets a DataStore corruption handler,
            // if one is set, replace the data; without a handler the read fails.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the same four fields that readFrom reads, so a written value reads back unchanged.
     */
    override suspend fun writeTo(t: DefaultAddItemPreferences, output: OutputStream) {
        // apply sets each builder field through Kotlin's property setters before build.
        DeliveryOptions.newBuilder().apply {
            carriageId = t.carriageId
            deliveryMethodId = t.deliveryMethodId
            deliveryDateId = t.deliveryDateId
            purchaseRequestRequired = t.purchaseRequestRequired
        }.build().writeTo(output)
    }
}
