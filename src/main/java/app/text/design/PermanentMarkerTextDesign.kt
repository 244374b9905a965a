/*
 * Picks speech-bubble row styles for a multi-font design from the words' total length. Short text
 * gets a third bubble style on top of the two offered to long text. CREATOR rebuilds instances
 * from a Parcel.
 */
package app.text.design

import android.os.Parcel
import android.os.Parcelable
import text.measure.StringList

class PermanentMarkerTextDesign : MultiFontTextDesign {

	constructor(input: Parcel) : super(input)

	constructor(tag: String, list: List<String>) : super(tag, list)

	override fun stylesFor(words: StringList): List<RowType> {
		// Lines under 15 characters also get the short-text row. For example, 14 characters give
		// three options and 15 give only two.
		return if (words.totalLength() < 15) shortStyles else longStyles
	}

	companion object {
		private val longStyles = listOf(
				RowType.speechBubble3,
				RowType.speechBubble4)

		private val shortStyles = listOf(
				RowType.speechBubble3,
				RowType.speechBubble4,
				RowType.speechBubble5)

		val permanentMarkerFonts = listOf("imgly_font_permanent_marker")

		@JvmField
		val CREATOR: Parcelable.Creator<PermanentMarkerTextDesign> = object : Parcelable.Creator<PermanentMarkerTextDesign> {
			// Restores through the Parcel constructor, which leaves reading the state to the
			// superclass.
			override fun createFromParcel(input: Parcel) = PermanentMarkerTextDesign(input)
			override fun newArray(size: Int): Array<PermanentMarkerTextDesign?> = arrayOfNulls(size)
		}
	}

}
