/*
 * Gson model of an update check: result flag and optional required version.
 */
package jp.co.ixralia.fril.network.response

import com.google.gson.annotations.SerializedName

data class AppUpdateInfo(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("versions")
    val requiredVersion: Version?
)
