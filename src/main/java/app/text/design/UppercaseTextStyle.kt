/*
 * Defines an uppercase text design with a particle overlay and a font rule: at most one line per
 * layout keeps the petit formal script font. layout() clears the shared petitFormalSeen flag
 * before delegating to the parent. pickFont sets the flag on the first petit formal script pick
 * and swaps any later pick for bungee inline, so pickFont calls made outside layout() carry the
 * flag over. createLine turns lines in that script back to lowercase.
 */
package app.text.design

import android.os.Parcel
import android.os.Parcelable

import assets.FontAsset
import observable.Observable
import observable.addTo
import app.textdesign.TextDesignAttributes
import lines.LineLayout
import lines.DefaultLineLayout
import particles.ParticleDrawer
import text.measure.StringList
import textlayout.TextLayout
import java.util.Locale

open class UppercaseTextStyle : TextLayoutDesign {
    /**
     * Particle preset observable fed by WordsProvider; createExtraLayout returns its current
     * value.
     */
    val layout = Observable(WordsProvider).also { it.addTo(observables) }

    /**
     * Per-layout state, true once some line has been given petit formal script.
     */
    private var petitFormalSeen = false

    final override fun pickFont(index: Int, words: StringList): FontAsset {
        val fontAsset = super.pickFont(index, words)

        if (fontAsset.id == "imgly_font_petit_formal_script") {
            return if (petitFormalSeen) {
                // Only the first line that picks petit formal script keeps it, later ones get bungee inline
                assetConfig.getAssetById(FontAsset::class.java, "imgly_font_bungee_inline")
            } else {
                petitFormalSeen = true
                fontAsset
            }
        }

        return fontAsset
    }

    /**
     * The reset must come before super.layout, or a previous layout's pick would force bungee
     * inline onto this layout's first petit formal script line.
     */
    final override fun layout(text: String): TextLayout {
        petitFormalSeen = false
        return super.layout(text)
    }

    override fun createExtraLayout(): ParticleDrawer? = layout()

    final override fun preprocessText(inputText: String): String =
        super.preprocessText(inputText).uppercase(Locale.getDefault())

    final override fun createLine(
        words: StringList,
        index: Int,
        layoutWidth: Float,
        attributes: TextDesignAttributes
    ): LineLayout {
        // Undoes the uppercasing from preprocessText for lines set in the script font, so they
        // render in lowercase.
        val words =
            if (attributes.font.id == "imgly_font_petit_formal_script") words.lowerCased()
            else words
        return DefaultLineLayout(words, layoutWidth, attributes)
    }

    /**
     * Values set after super(parcel) replace whatever the parent constructor assigned to fontScale
     * and padding, so restored instances match newly built ones.
     */
    constructor(parcel: Parcel) : super(parcel) {
        fontScale = 0.025f
        padding.clampTop(0.1f)
        padding.clampLeft(0.1f)
        padding.clampBottom(0.1f)
        padding.clampRight(0.1f)
    }

    constructor(
        identifier: String,
        fonts: List<String>
    ) : super(identifier, fonts) {
        fontScale = 0.025f
        padding.clampTop(0.1f)
        padding.clampLeft(0.1f)
        padding.clampBottom(0.1f)
        padding.clampRight(0.1f)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UppercaseTextStyle> = object : Parcelable.Creator<UppercaseTextStyle> {
            override fun createFromParcel(source: Parcel): UppercaseTextStyle =
                UppercaseTextStyle(source)

            override fun newArray(size: Int): Array<UppercaseTextStyle?> = arrayOfNulls(size)
        }

        /**
         * Three font ids; the last is the one pickFont limits to a single line per layout.
         */
        val fontIds = listOf(
            "imgly_font_ultra",
            "imgly_font_bungee_inline",
            "imgly_font_petit_formal_script",
        )
    }
}
