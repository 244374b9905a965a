package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcelable

/**
 * A state that belongs to the editor's settings: it is kept in a settings list and parceled with it.
 */
abstract class Settings : StateObservable<Nothing>, Parcelable {
    constructor() : super()

    @Deprecated("")
    @Suppress("DEPRECATION")
    constructor(flags: Int) : super(flags)

    /** Whether the tool these settings configure is in use. */
    open fun isToolEnabled(): Boolean = true

    /** Whether these settings are kept when the settings list is saved. */
    open fun isPersistent(): Boolean = true

    /** Whether these settings count as a change to the edit when they are in use. */
    open fun isCacheable(): Boolean = true

    override fun describeContents(): Int = 0
}
