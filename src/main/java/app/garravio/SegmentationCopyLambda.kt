/*
 * Copies the preferences, setting carriageId to the carriage's id, or -1 when the carriage is
 * null.
 */
package app.garravio

import app.itemdetail.DefaultAddItemPreferences
import app.listing4.Carriage

class SegmentationCopyLambda(private val carriage: Carriage?) {
    suspend operator fun invoke(segmentation: DefaultAddItemPreferences): DefaultAddItemPreferences {
        return segmentation.copy(carriageId = carriage?.getId() ?: -1)
    }
}
