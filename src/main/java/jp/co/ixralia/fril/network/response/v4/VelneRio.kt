/*
 * Gson model for one popup entry: id, image link, optional target link and external-browser flag;
 * Serializable for Java serialization.
 */
package jp.co.ixralia.fril.network.response.v4

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class VelneRio(
    @b_2("id")
    val id: Int,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("url")
    val url: String?,
    @b_2("open_with_external_browser")
    val openWithExternalBrowser: Boolean
) : Serializable
