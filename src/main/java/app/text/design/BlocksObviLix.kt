package app.text.design

import android.os.Parcel
import android.os.Parcelable
import textlayout.TextDesignBlock

/**
 * Lines set on full bands, the bands taken in turn.
 */
class BlocksObviLix : ObviLixWithBlocks {

    constructor(identifier: String, fonts: List<String>, banderoles: List<TextDesignBlock>) : super(identifier, fonts, banderoles)

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        val fontIds = listOf("imgly_font_aleo_bold")

        val fonts = fontIds

        val blocks = listOf(TextDesignBlock.fullBlock)

        @JvmField
        val CREATOR = object : Parcelable.Creator<BlocksObviLix> {
            override fun createFromParcel(source: Parcel): BlocksObviLix = BlocksObviLix(source)

            override fun newArray(size: Int): Array<BlocksObviLix?> = arrayOfNulls(size)
        }
    }
}
