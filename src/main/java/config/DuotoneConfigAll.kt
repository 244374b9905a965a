package config

import assets.Asset

/**
 * A filter asset; every filter is kept in one collection under this class. [DEFAULT] is the
 * "no filter" entry. Filters that implement [Adjustable] get an intensity slider.
 */
abstract class DuotoneConfigAll(id: String) : Asset(id) {

    override val configType: Class<out Asset>
        get() = DuotoneConfigAll::class.java

    /** The intensity the slider snaps to when this filter is picked. */
    open fun getSnapValue(): Float = 1f

    /** Where the slider's neutral part starts. */
    open fun getNeutralStartPoint(): Float = 0f

    interface Adjustable

    companion object {
        @JvmField
        val DEFAULT: DuotoneConfigAll = object : DuotoneConfigAll("imgly_filter_none") {}
    }
}
