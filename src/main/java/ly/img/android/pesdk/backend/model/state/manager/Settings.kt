package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable

/**
 * A state that belongs to the editor's settings: it is kept in a settings list and parceled with it.
 */
abstract class Settings : StateObservable<Nothing>, Parcelable {
    constructor() : super()

    /** Reads what [StateObservable.writeToParcel] wrote first: the class and the editor type. */
    constructor(parcel: Parcel) : super() {
        parcel.readSerializable()
        parcel.readSerializable()
    }

    @Deprecated("")
    @Suppress("DEPRECATION")
    constructor(flags: Int) : super(flags)

    /** Whether the tool these settings configure is in use. */
    open fun isToolEnabled(): Boolean = true

    /** Whether these settings are kept when the settings list is saved. */
    open fun isPersistent(): Boolean = true

    /** Whether these settings count as a change to the edit when they are in use. */
    open fun isCacheable(): Boolean = true

    /** Whether the history may put back an earlier [SaveState] of these settings. */
    open fun isRevertible(): Boolean = true

    /** A snapshot of the values, for the history. */
    open fun saveSate(): SaveState = SaveState(emptyMap())

    /** Puts back the values of a snapshot; null puts back the defaults. */
    open fun restoreState(state: SaveState?) {}

    override fun describeContents(): Int = 0

    /** The values of settings at one point of the history, by name. */
    class SaveState(entries: Map<String, Any?>) {
        val entries: Map<String, Any?> = HashMap(entries)

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        constructor(parcel: Parcel) : this(parcel.readHashMap(SaveState::class.java.classLoader) as Map<String, Any?>)

        val values: Collection<Any?>
            get() = entries.values

        fun differsFrom(other: SaveState?): Boolean = other == null || entries != other.entries

        fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeMap(entries)
        }

        /** An item of a saved list of layers: its class and, once resolved, its settings. */
        class ListItem(@JvmField val clazz: Class<out Settings>, @JvmField var settings: Settings?)
    }
}
