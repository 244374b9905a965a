package app.text.design

import android.os.Parcel
import android.os.Parcelable
import app.textdesign.TextDesignAttributes
import assets.FontAsset
import lines.DefaultLineLayout
import text.measure.StringList
import textlayout.TextDesignBlock
import textlayout.TextLayout

class OstrichTextDesign : TextDesignWithBlocks {
    constructor(parcel: Parcel) : super(parcel) {}

    constructor(
            identifier: String,
            fonts: List<String>,
            banderoles: List<TextDesignBlock>
    ) : super(identifier, fonts, banderoles)

    /**
     * Set before each layout and after parcel restore; reading it before either throws.
     */
    lateinit var systemFont: FontAsset

    /**
     * Every line uses the same font, picked once per layout.
     */
    override fun pickFont(lineIndex: Int, words: StringList) = systemFont

    override fun layout(text: String): TextLayout {
        // One font value is drawn per layout so all lines of this layout share it.
        systemFont = fontsHolder.value()
        return super.layout(text)
    }

    final override fun createTypedLine(words: StringList, type: BlockType, width: Float, attributes: TextDesignAttributes): DefaultLineLayout {
        return DefaultLineLayout(words, width, attributes)
    }

    companion object {
        val ostrichFonts = listOf(
                "imgly_font_ostrich_sans_heavy",
                "imgly_font_ostrich_sans_bold",
                "imgly_font_ostrich_sans_black"
        )

        @JvmField
        val CREATOR = object : Parcelable.Creator<OstrichTextDesign> {
            override fun createFromParcel(source: Parcel): OstrichTextDesign {
                return OstrichTextDesign(source).apply {
                    // A restored design uses the system font until the next layout picks one.
                    systemFont = FontAsset.SYSTEM_FONT
                }
            }

            override fun newArray(size: Int): Array<OstrichTextDesign?> = arrayOfNulls(size)
        }
    }
}
