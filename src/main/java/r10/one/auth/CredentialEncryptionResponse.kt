/*
 * Wraps a single credential string so it can be sent through a Parcel or serialized with
 * kotlinx.serialization.
 */
package r10.one.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CredentialEncryptionResponse(val credential: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CredentialEncryptionResponse> = object : Parcelable.Creator<CredentialEncryptionResponse> {
            override fun createFromParcel(parcel: Parcel): CredentialEncryptionResponse {
                // The !! throws if the parcel holds a null here. writeToParcel writes just the
                // non-null credential, so this single read matches it.
                val credential = parcel.readString()!!

                return CredentialEncryptionResponse(credential)
            }

            override fun newArray(size: Int): Array<out CredentialEncryptionResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 reports that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(credential)
    }
}
