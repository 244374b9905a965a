/*
 * kotlinx.serialization model of category feature fields; missing result or features keys decode
 * as false and an empty list.
 */
package jp.co.ixralia.fril.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CategoryFeaturesResponse(
    val result: Boolean = false,
    val features: List<CategoryFeature> = emptyList(),
) {
    /**
     * Its fields have no defaults, so every key must be present.
     */
    @Serializable
    class CategoryFeature(
        @SerialName("item_feature_field_id")
        val fieldId: Int,
        val name: String,
        val options: List<String>,
        @SerialName("ui_type")
        val uiType: Int,
    )
}
