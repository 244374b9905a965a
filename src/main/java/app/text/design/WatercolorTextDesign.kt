/*
 * Gives every line of a multi-font design the same three watercolor row types, whatever its words.
 * CREATOR rebuilds instances from a Parcel.
 */
package app.text.design

import android.os.Parcel
import android.os.Parcelable
import text.measure.StringList

/**
 * Lines set on watercolour stains, a stain picked at random for each line.
 */
class WatercolorTextDesign : MultiFontTextDesign {

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Same list for every input, empty words included.
     */
    override fun stylesFor(words: StringList): List<RowType> = watercolorStyles

    companion object {
        /**
         * Neither constructor reads this list; fonts arrive as a constructor argument.
         */
        val watercolorFonts = listOf("imgly_font_permanent_marker")

        private val watercolorStyles = listOf(RowType.watercolor01, RowType.watercolor02, RowType.watercolor03)

        @JvmField
        val CREATOR = object : Parcelable.Creator<WatercolorTextDesign> {
            override fun createFromParcel(source: Parcel): WatercolorTextDesign = WatercolorTextDesign(source)

            override fun newArray(size: Int): Array<WatercolorTextDesign?> = arrayOfNulls(size)
        }
    }
}
