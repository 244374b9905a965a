package app.text.design

import android.os.Parcel
import android.os.Parcelable
import app.geometry.MultiRect
import lines.LineLayout
import app.text.line.TextLine
import app.textdesign.TextDesignAttributes
import text.measure.StringList

class AbrilFatfaceTextDesign : LowercaseTextStyle {

	constructor(input: Parcel) : super(input)

	constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

	override fun preprocessText(inputText: String): String {
		// Upper-casing runs after the base preprocessing, so anything the base applies, such as
		// lower-casing, is replaced.
		return super.preprocessText(inputText).uppercase()
	}

	override fun createLine(words: StringList, lowerCaseWords: Int, widthInPixel: Float, attributes: TextDesignAttributes): LineLayout {
		// The alignment comes from the inherited picker instead of being fixed, so each line can
		// differ.
		attributes.alignment = alignment.get()
		return TextLine(
				words,
				widthInPixel,
				attributes,
				null,
				MultiRect.obtainWith(0f, 0f, 0f, 0f),
				null,
				true)
				.apply {
					// Outline and variant are switched off explicitly so that lines do not carry
					// these flags on.
					outlined = false
					variant = false
				}
	}

	companion object {

		val abrilFonts = listOf("imgly_font_abril_fatface_regular")

		@JvmField
		val CREATOR: Parcelable.Creator<AbrilFatfaceTextDesign> = object : Parcelable.Creator<AbrilFatfaceTextDesign> {
			override fun createFromParcel(input: Parcel) = AbrilFatfaceTextDesign(input)
			override fun newArray(size: Int): Array<AbrilFatfaceTextDesign?> = arrayOfNulls(size)
		}
	}
}
