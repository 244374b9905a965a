/*
 * Holds a warning's title and text, plus an optional url that defaults to null; supports Java
 * serialization.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField
import java.io.Serializable

data class Warning(
    @JsonField("title")
    val title: String,
    @JsonField("text")
    val text: String,
    @JsonField("url")
    val url: String? = null
) : Serializable
