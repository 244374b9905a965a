package textstyle

import android.os.Parcel
import android.os.Parcelable
import app.text.design.TextLayoutDesign

/** A plain text design: one line per word group in the design's font. */
class TextStyleB : TextLayoutDesign {

    constructor() : super("text_style_b", listOf("imgly_font_lexend_bold"))

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextStyleB> {
            override fun createFromParcel(source: Parcel): TextStyleB = TextStyleB(source)

            override fun newArray(size: Int): Array<TextStyleB?> = arrayOfNulls(size)
        }
    }
}
