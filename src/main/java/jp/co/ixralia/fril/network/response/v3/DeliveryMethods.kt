/*
 * Gson model of a list of delivery options, each with an id, display text, image URL and flags for
 * carriage, compensation and anonymity.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class DeliveryMethods(
    @JsonField("methods") val methods: List<DeliveryMethod> = emptyList()
) {
    data class DeliveryMethod(
        @JsonField("id") val id: Int = 0,
        @JsonField("name") val name: String?,
        @JsonField("description") val description: String?,
        @JsonField("image_url") val imageUrl: String?,
        @JsonField("excludes_carriage") @JvmField val excludesCarriage: Boolean,
        @JsonField("includes_carriage") @JvmField val includesCarriage: Boolean,
        @JsonField("compensated") val isCompensated: Boolean,
        @JsonField("anonymous") val isAnonymous: Boolean
    ) {

        /**
         * Returns just the name so the object reads as its label wherever it is turned into text;
         * a null name gives an empty string.
         */
        override fun toString(): String {
            return name ?: ""
        }
    }
}
