package app.text.design

import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import app.geometry.MultiRect
import observable.LazyValue
import random.RandomIntRange
import lines.LineLayout
import app.text.line.TextLine
import app.textdesign.TextDesignAttributes
import text.measure.StringList

/**
 * A text design that places each line on a randomly picked badge row.
 */
class MaskedBadgeTextDesign : LowercaseTextStyle {

	/**
	 * Resolves lazily to the four badge row types in the companion object; each created line takes
	 * its background from this value.
	 */
	private val stylesProvider = observe(LazyValue { styles })

	private val spacingPicker = observe(RandomIntRange(1, 1))

	constructor() : super("imgly_text_design_masked_badge", badgeFonts)

	constructor(input: Parcel) : super(input)

	override fun createLine(words: StringList, lowerCaseWords: Int, widthInPixel: Float, attributes: TextDesignAttributes): LineLayout {

		val type = stylesProvider.get()

		// The caller's attributes are overwritten before TextLine reads them, so badge lines are
		// always centred whatever alignment was requested.
		attributes.alignment = Paint.Align.CENTER

		return TextLine(
				words,
				widthInPixel,
				attributes,
				type.image,
				MultiRect.obtainCopy(type.relativeInsets).also { it.scale(widthInPixel) },
				type.capInsets,
				backgroundSizeToFitContent = false,
				lineSpacing = 0.9f)
				.apply {
					// Collapse the bounds to their start
					bounds.end = bounds.start
					// RandomIntRange(1, 1) spans a single value; the variant still comes from the
					// observed picker, so it goes through the same observe path as the other
					// pickers.
					variant = spacingPicker.next()
				}
	}

	companion object {
		private val styles = listOf(
				RowType.badge1,
				RowType.badge2,
				RowType.badge3,
				RowType.badge4)

		val badgeFonts = listOf("imgly_font_outfit_bold")

		@JvmField
		val CREATOR: Parcelable.Creator<MaskedBadgeTextDesign> = object : Parcelable.Creator<MaskedBadgeTextDesign> {
			override fun createFromParcel(input: Parcel) = MaskedBadgeTextDesign(input)
			override fun newArray(size: Int): Array<MaskedBadgeTextDesign?> = arrayOfNulls(size)
		}
	}

}
