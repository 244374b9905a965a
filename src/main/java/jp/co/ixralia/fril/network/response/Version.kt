/*
 * Gson reads the "android" object into versionInfo, which stays null when that key is absent.
 */
package jp.co.ixralia.fril.network.response

import com.google.gson.annotations.SerializedName as b_2

data class Version(
    @field:b_2("android") val versionInfo: VersionInfo? = null
)
