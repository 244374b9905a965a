/*
 * Gson maps "img_result" and "error_message" from an image post reply onto these fields.
 */
package jp.co.ixralia.fril.network.response.v1

import com.google.gson.annotations.SerializedName as b_2

data class PostImageResult (
    @field:b_2("img_result") val imgResult: Boolean,
    @field:b_2("error_message") val errorMessage: String?
)
