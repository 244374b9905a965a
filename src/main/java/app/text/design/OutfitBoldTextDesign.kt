package app.text.design

import android.os.Parcel
import android.os.Parcelable
import observable.Observable
import lines.DefaultLineLayout
import lines.LineLayout
import ornaments.LongLineLayout
import app.textdesign.TextDesignAttributes
import text.measure.StringList

class OutfitBoldTextDesign : TextLayoutDesign {
	lateinit var gradients: Observable<LongLineLayout.LongLineType>

	constructor(input: Parcel) : super(input)

	constructor(tag: String, list: List<String>) : super(tag, list)

	override fun createLine(words: StringList, lowerCaseWords: Int, widthInPixel: Float, attributes: TextDesignAttributes): LineLayout {
		return DefaultLineLayout(words, widthInPixel, attributes).apply {
			tracking = -0.1f
		}
	}

	override fun createLines(lines: ArrayList<StringList>, maximumWidthInPixel: Float): ArrayList<LineLayout> {
		val superLines = super.createLines(lines, maximumWidthInPixel)

		// The values are read into a local, and get() is called twice so the top and bottom bars
		// each take their own value.
		val gradients = gradients
		val gradientDown = gradients.get()
		val gradientUp = gradients.get()

		// Full-width bars that are 30 px tall with the same -0.1 tracking as the text lines. They
		// are prepared before insertion.
		val before = LongLineLayout(maximumWidthInPixel, 30.0f, -0.1f, gradientDown).apply {
			calculate()
		}
		val after = LongLineLayout(maximumWidthInPixel, 30.0f, -0.1f, gradientUp).apply {
			calculate()
		}
		// The top bar goes in at index 0 and the bottom bar is appended, so the text lines stay
		// between them.
		superLines.add(0, before)
		superLines.add(after)
		return superLines
	}

	override fun preprocessText(inputText: String): String {
		return super.preprocessText(inputText).uppercase()
	}

	companion object {
		val outfitFonts = listOf("imgly_font_outfit_bold")

		@JvmField
		val CREATOR: Parcelable.Creator<OutfitBoldTextDesign> = object : Parcelable.Creator<OutfitBoldTextDesign> {
			// Font scale, padding and the gradients observable are set only on this restore path;
			// the plain constructors leave them unset.
			override fun createFromParcel(input: Parcel) = OutfitBoldTextDesign(input).apply {
				// At 1/120, a 1200 px width gives a scale factor of 10.
				fontScale = 1.0f / 120.0f
				padding.clampTop(0.1f)
				padding.clampLeft(0.0f)
				padding.clampBottom(0.0f)
				padding.clampRight(0.0f)
				gradients = observe(Observable {
					arrayOf(
							LongLineLayout.LongLineType.rect,
							LongLineLayout.LongLineType.doubleRect,
							LongLineLayout.LongLineType.doubleRectFirstPunctuated,
							LongLineLayout.LongLineType.doubleRectSecondPunctuated
					)
				})
			}

			override fun newArray(size: Int): Array<OutfitBoldTextDesign?> = arrayOfNulls(size)
		}
	}
}
