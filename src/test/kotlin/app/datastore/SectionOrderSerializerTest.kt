/*
 * Tests SectionOrderSerializer through a DataStore. The test writes to a file, then reads the file
 * back both as the raw SectionOrder message and through the serializer. It also checks that
 * ProtoSerializer turns bytes it can't parse into CorruptionException.
 */
package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import org.robolectric.RuntimeEnvironment
import android.content.Context
import app.device.ProtoSerializer
import app.listing3.SectionOrder
import java.io.ByteArrayInputStream
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import mylist.model.MyListPreferences
import mylist.model.SectionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SectionOrderSerializerTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun sectionOrderSurvivesTheStoreFile() = runBlocking {
        val file = File(context.filesDir, "section_order_test.pb")
        val order = listOf(SectionType.FollowingUsers, SectionType.LikedItems, SectionType.CommentedItems)
        // The store is created for this one write; updateData returns only after the new data is
        // written to the file, which is read below.
        DataStoreFactory.create(SectionOrderSerializer, produceFile = { file }).updateData { MyListPreferences(order) }
        // The bytes hold the ordinals as a packed repeated field of the SectionOrder message.
        assertEquals(listOf(4, 0, 1), SectionOrder.parseFrom(file.inputStream()).sectionOrderList)
        // Reading through the serializer maps the ordinals back onto the same SectionType list, in
        // the same order.
        assertEquals(order, SectionOrderSerializer.readFrom(file.inputStream()).sectionOrder)
    }

    @Test
    fun unreadableBytesAreACorruptFile() {
        val garbage = byteArrayOf(0x0a, 0x7f, 0x01)
        // The parse failure must surface as CorruptionException, the exception DataStore expects a
        // serializer to throw for unreadable data.
        assertThrows(CorruptionException::class.java) {
            runBlocking { ProtoSerializer().readFrom(ByteArrayInputStream(garbage)) }
        }
    }
}
