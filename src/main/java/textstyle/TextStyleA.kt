package textstyle

import android.os.Parcel
import android.os.Parcelable
import app.text.design.TextLayoutDesign

/** A plain text design: one line per word group in the design's font. */
class TextStyleA : TextLayoutDesign {

    constructor() : super("text_style_a", listOf("imgly_font_open_sans_bold"))

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextStyleA> {
            override fun createFromParcel(source: Parcel): TextStyleA = TextStyleA(source)

            override fun newArray(size: Int): Array<TextStyleA?> = arrayOfNulls(size)
        }
    }
}
