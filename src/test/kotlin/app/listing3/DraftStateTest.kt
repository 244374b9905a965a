/*
 * Round-trips a guest draft through its protobuf bytes. An item draft nested in the DraftState
 * wrapper is written out, parsed back and compared. Empty bytes parse to a state with no draft
 * set.
 */
package app.listing3

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraftStateTest {
    @Test
    fun guestDraftKeepsItsItemDraftAndTellsAnUnsetOneApart() {
        val feature = listing.Category.newBuilder().setFieldId(3).addAllValues(listOf("red", "blue")).build()
        // A shipping fee id of -1 is stored like any other int and must come back unchanged.
        val item = listing.DraftState.newBuilder().setLocalDraftId("d1").addAllImages(listOf("a.jpg", "b.jpg"))
            .setShippingFeeId(-1).setPrice(1200).addAllFeatureValues(listOf(feature)).build()
        val stored = DraftState.newBuilder().setDraft(item).setRestoredAfterLogin(true).build().toByteArray()

        val read = DraftState.parseFrom(stored.inputStream())
        assertTrue(read.hasDraft())
        assertEquals(item, read.draft)
        assertEquals(listOf("red", "blue"), read.draft.featureValuesList[0].valuesList)
        // Zero bytes are a valid message with every field unset, so hasDraft tells a missing draft
        // apart from an empty one.
        assertFalse(DraftState.parseFrom(ByteArray(0).inputStream()).hasDraft())
    }
}
