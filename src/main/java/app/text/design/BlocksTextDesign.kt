/*
 * A text design with blocks whose constructors simply pass their arguments to the base class; the
 * companion holds one font id, one full block and the Parcelable creator that rebuilds instances
 * from a parcel.
 */
package app.text.design

import android.os.Parcel
import android.os.Parcelable
import textlayout.TextDesignBlock

/**
 * Lines set on full bands, the bands taken in turn.
 */
class BlocksTextDesign : TextDesignWithBlocks {

    constructor(identifier: String, fonts: List<String>, banderoles: List<TextDesignBlock>) : super(identifier, fonts, banderoles)

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        val fontIds = listOf("imgly_font_aleo_bold")

        // The same list object as fontIds, not a copy.
        val fonts = fontIds

        val blocks = listOf(TextDesignBlock.fullBlock)

        @JvmField
        val CREATOR = object : Parcelable.Creator<BlocksTextDesign> {
            override fun createFromParcel(source: Parcel): BlocksTextDesign = BlocksTextDesign(source)

            override fun newArray(size: Int): Array<BlocksTextDesign?> = arrayOfNulls(size)
        }
    }
}
