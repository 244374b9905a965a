/*
 * Copies the preferences, setting deliveryDateId to the delivery date's id, or -1 when the
 * delivery date is null.
 */
package app.garravio

import app.itemdetail.DefaultAddItemPreferences
import app.listing4.DeliveryDate

class SegmentationCopyLambda2(private val deliveryDate: DeliveryDate?) {
    suspend operator fun invoke(segmentation: DefaultAddItemPreferences): DefaultAddItemPreferences {
        return segmentation.copy(deliveryDateId = deliveryDate?.getId() ?: -1)
    }
}
