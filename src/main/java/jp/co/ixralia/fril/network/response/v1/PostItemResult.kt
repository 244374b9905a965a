/*
 * Decodes a post-item response with kotlinx.serialization, mapping its snake_case JSON keys onto
 * properties.
 */
package jp.co.ixralia.fril.network.response.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * itemId and draftId fall back to 0 when their keys are absent.
 */
@Serializable
class PostItemResult (
    @SerialName("item_result")
    val itemResult: Boolean,
    @SerialName("item_id")
    val itemId: Long = 0,
    @SerialName("draft_id")
    val draftId: Int = 0,
    @SerialName("error_message")
    val errorMessage: String?
)
