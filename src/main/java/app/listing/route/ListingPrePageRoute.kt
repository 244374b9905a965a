package app.listing.route

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

sealed interface ListingPrePageRoute {

    @Serializable
    data object PrePage : ListingPrePageRoute

    @Serializable
    data object DraftItem : ListingPrePageRoute

    /**
     * The fixed SerialName keeps the serialized route name stable even if this class moves or is
     * renamed.
     */
    @Serializable
    @SerialName("com.example.ui.listing.prepage.navigation.ListingPrePageRoute.BarcodeScan")
    data class BarcodeScan(
        val isOverwrite: Boolean = false,
        val isNeedSelectImage: Boolean = true
    ) : ListingPrePageRoute
}
