/*
 * Describes a channel listing parsed by Gson: a title, an optional image URL and a list of items.
 * Each nested Item carries its price, sold-out and liked flags, optional images and brand data.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

class ChannelResponse (
    @SerializedName("title") val title: String,
    @SerializedName("items") val items: List<Item>,
    @SerializedName("image_url") val imageUrl: String?
){
    class Item(
            @SerializedName("id") val id: Long,
            @SerializedName("name") val name: String,
            @SerializedName("images") val images: List<Image>?,
            @SerializedName("price") val price: Int,
            @SerializedName("sold_out") val isSoldOut: Boolean,
            @SerializedName("brand") val brand: Brand?,
            @SerializedName("informal_brand") val informalBrand: Brand?,
            @SerializedName("liked") val isLiked: Boolean
    ) {
        class Image(
                @SerializedName("url") val url: String
        )
        /**
         * The same shape serves both brand and informal_brand, and either may be null on an item.
         */
        class Brand(
                @SerializedName("id") val id: Int,
                @SerializedName("name") val name: String
        )
    }
}
