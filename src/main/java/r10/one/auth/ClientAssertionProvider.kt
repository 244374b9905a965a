/*
 * Holds a pkg and cls string, a string-to-string config map and four key strings, and lets them be
 * sent through an Android Parcel or serialized with kotlinx.serialization. writeToParcel and the
 * CREATOR's createFromParcel must use the same field order: pkg, cls, map size, the key/value
 * pairs, then reqKey, resKey, configExtraKey and clientAssertionExtraKey.
 */
package r10.one.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ClientAssertionProvider(
    val pkg: String,
    val cls: String,
    val config: Map<String, String>,
    val reqKey: String,
    val resKey: String,
    val configExtraKey: String,
    val clientAssertionExtraKey: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClientAssertionProvider> = object : Parcelable.Creator<ClientAssertionProvider> {
            override fun createFromParcel(parcel: Parcel): ClientAssertionProvider {
                // The !! throws NullPointerException if the parcel holds a null here.
                // writeToParcel only writes these non-nullable fields, so it never writes one.
                val packageName = parcel.readString()!!
                val className = parcel.readString()!!

                // This is the count that writeToParcel wrote first. Each entry then takes two
                // string reads, so a count of 2 uses four reads before requestKey.
                val mapSize = parcel.readInt()
                val config = buildMap(mapSize) {
                    for (i in 0 until mapSize) {
                        val key = parcel.readString()!!
                        val value = parcel.readString()!!
                        put(key, value)
                    }
                }
                val requestKey = parcel.readString()!!
                val responseKey = parcel.readString()!!
                val configExtraKey = parcel.readString()!!
                val clientAssertionExtraKey = parcel.readString()!!

                return ClientAssertionProvider(
                    packageName, className, config, requestKey, responseKey, configExtraKey, clientAssertionExtraKey
                )
            }

            override fun newArray(size: Int): Array<out ClientAssertionProvider?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pkg)
        out.writeString(cls)

        // The size goes out before the entries so the reader knows how many pairs to read. An
        // empty map writes 0 and no pairs.
        val configItems = config.entries
        out.writeInt(configItems.size)
        for ((key, value) in configItems) {
            out.writeString(key)
            out.writeString(value)
        }

        out.writeString(reqKey)
        out.writeString(resKey)
        out.writeString(configExtraKey)
        out.writeString(clientAssertionExtraKey)
    }
}
