/*
 * User id and password pair, serializable with kotlinx and parcelable through Parcelize.
 */
package r10.one.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class LegacyCredential(
    val userId: String,
    val password: String
) : Parcelable
