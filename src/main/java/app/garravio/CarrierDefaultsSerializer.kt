package app.garravio

import androidx.datastore.core.CorruptionException
import app.itemdetail.DefaultAddItemPreferences
import app.listing3.DeliveryOptions
import com.google.protobuf.InvalidProtocolBufferException
import java.io.FileInputStream

/**
 * Maps the preferences to the DeliveryOptions proto. Names differ: carrierId is carriageId,
 * shipDateId is deliveryDateId, requestPurchaseFlag is purchaseRequestRequired.
 */
object CarrierDefaultsSerializer : y2.Z_2<DefaultAddItemPreferences> {

    val defaultValue: DefaultAddItemPreferences = DefaultAddItemPreferences()

    override fun a(): DefaultAddItemPreferences = defaultValue

    override fun c(input: FileInputStream): DefaultAddItemPreferences {
        try {
            val proto = DeliveryOptions.parseFrom(input)
            return DefaultAddItemPreferences(
                carrierId = proto.carriageId,
                deliveryMethodId = proto.deliveryMethodId,
                shipDateId = proto.deliveryDateId,
                requestPurchaseFlag = proto.purchaseRequestRequired,
            )
        } catch (exception: InvalidProtocolBufferException) {
            // Rethrown as CorruptionException so DataStore treats unreadable bytes as a corrupt
            // file rather than a generic error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    /**
     * Writes the same four fields that c reads, so a written value reads back unchanged.
     */
    override fun b(t: DefaultAddItemPreferences, output: y2.l0_2) {
        DeliveryOptions.newBuilder().apply {
            carriageId = t.carrierId
            deliveryMethodId = t.deliveryMethodId
            deliveryDateId = t.shipDateId
            purchaseRequestRequired = t.requestPurchaseFlag
        }.build().q(output)
    }
}
