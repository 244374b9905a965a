/*
 * Lets DataStore persist MyListPreferences as a protobuf SectionOrder message that holds a list of
 * ints. writeTo maps each SectionType to its ordinal and writes the built message. readFrom parses
 * the stream and maps each int back through SectionType.entries.
 */
package app.datastore

import androidx.datastore.core.CorruptionException

import com.google.protobuf.InvalidProtocolBufferException

import app.listing3.SectionOrder
import app.listing3.SectionOrderDsl

import java.io.InputStream
import java.io.OutputStream

import mylist.model.MyListPreferences
import mylist.model.SectionType

import androidx.datastore.core.Serializer

object SectionOrderSerializer : Serializer<MyListPreferences> {
    override val defaultValue: MyListPreferences
        get() = MyListPreferences()

    // Sections are stored by their enum ordinal.
    fun SectionOrder.toSectionOrder(): MyListPreferences =
        MyListPreferences(sectionOrderList.map { SectionType.entries[it] })

    override suspend fun readFrom(input: InputStream): MyListPreferences {
        try {
            return SectionOrder.parseFrom(input).toSectionOrder()
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore expects unreadable bytes to surface as CorruptionException, so the parse
            // error is wrapped in one.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: MyListPreferences, output: OutputStream) {
        SectionOrderDsl.create(SectionOrder.newBuilder())
            .apply {
                // List order is kept: sections with ordinals 2 and 0 are stored as [2, 0] and read
                // back in that order.
                sectionOrder.addAll(t.sectionOrder.map { it.ordinal })
            }.build()
            .writeTo(output)
    }
}
