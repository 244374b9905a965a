package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Answer to the image-upload completion of an item or draft; result false means the upload failed.
 */
data class ImageUploadCompleteResult(
    @JsonField("result") val result: Boolean
)
