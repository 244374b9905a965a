/*
 * kotlinx.serialization model of a draft result: item and draft ids default to zero, but result
 * has no default, so decoding fails without it.
 */
package jp.co.ixralia.fril.network.response.v3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DraftResultResponse(
    @SerialName("item_id") val itemId: Long = 0,
    @SerialName("draft_id") val draftId: Long = 0,
    @SerialName("result") val isResult: Boolean
)
