/*
 * Serializable request body pairing one feature field id with its string values.
 */
package network.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CategoryFeatureRequest(
    @SerialName("item_feature_field_id")
    val itemFeatureFieldId: Int,
    val values: List<String>
)
