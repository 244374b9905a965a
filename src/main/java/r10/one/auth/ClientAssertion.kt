/*
 * A type/value pair that kotlinx can serialize and Android can pass through a Parcel.
 * writeToParcel writes type and then value, and ParcelCreator reads them back in that same order.
 */
package r10.one.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ClientAssertion(
	val type: String,
	val value: String
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(type)
		out.writeString(value)
	}

	class ParcelCreator : Parcelable.Creator<ClientAssertion> {
		override fun createFromParcel(parcel: Parcel): ClientAssertion {
			return ClientAssertion(
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<ClientAssertion?> = arrayOfNulls(size)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ClientAssertion> = ParcelCreator()
	}
}
