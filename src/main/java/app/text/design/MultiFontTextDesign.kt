package app.text.design

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import app.geometry.MultiRect
import random.RandomIndex
import random.RandomIntRange
import lines.LineLayout
import app.text.line.TextLine
import app.textdesign.TextDesignAttributes
import text.measure.StringList

/**
 * A text design that draws each line on a randomly picked row type.
 * The text is aligned left unless a subclass changes it.
 */
open class MultiFontTextDesign : LowercaseTextStyle {

	private val firstStylePicker = observe(RandomIntRange(1, 1))

	private val styleIndexPicker = observe(RandomIndex(0))

	constructor(input: Parcel) : super(input)

	constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

	/**
	 * Final, so no subclass of this design can become the default style.
	 */
	final override fun isDefaultStyle() = false

	final override fun createLine(words: StringList, lowerCaseWords: Int, widthInPixel: Float, attributes: TextDesignAttributes): LineLayout {
		val options = stylesFor(words)
		// The size of the list that stylesFor returned is passed in, so subclasses can return
		// lists of different lengths per call. PermanentMarker returns either two or three
		// options.
		val type = options[styleIndexPicker.next(options.size)]

		// Alignment and spacing are written into the shared attributes before the TextLine is
		// built, so the line lays out with them.
		attributes.alignment = lineAlignment
		attributes.lineSpacing = 0.9f

		return TextLine(
				words,
				widthInPixel,
				attributes,
				type.image,
				MultiRect.obtainCopy(type.relativeInsets).also { it.scale(widthInPixel) },
				type.capInsets,
				type.sizeToFitContent,
				fitInHeight = type.minimumHeightRatio * widthInPixel,
				fitToSize = true)
				.apply {
					variant = randomBoolean()
				}
	}

	/**
	 * Subclasses override this to change alignment; createLine itself is final.
	 */
	protected open val lineAlignment get() = Paint.Align.LEFT

	/**
	 * Called once per line with that line's words, so a subclass can vary the options by content.
	 */
	protected open fun stylesFor(words: StringList) = multiStyles

	open fun randomBoolean() = firstStylePicker.next()

	companion object {
		val multiFonts = listOf(
				"imgly_font_roboto_black",
				"imgly_font_roboto_light",
				"imgly_font_roboto_black_italic",
				"imgly_font_roboto_light_italic")

		private val multiStyles = listOf(
				RowType.speechBubbleSmall,
				RowType.speechBubbleSmall2)

		@JvmField
		val CREATOR: Parcelable.Creator<MultiFontTextDesign> = object : Parcelable.Creator<MultiFontTextDesign> {
			override fun createFromParcel(input: Parcel) = MultiFontTextDesign(input)
			override fun newArray(size: Int): Array<MultiFontTextDesign?> = arrayOfNulls(size)
		}
	}
}
