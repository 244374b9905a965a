/*
 * Gson fills the required version string and its message text from the JSON.
 */
package jp.co.ixralia.fril.network.response

import com.google.gson.annotations.SerializedName as b_2

data class VersionInfo(
    @field:b_2("required_version") val requiredVersion: String,
    @field:b_2("message") val message: String
)
