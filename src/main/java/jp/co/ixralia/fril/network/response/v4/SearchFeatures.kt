/*
 * Wraps the JSON contents array as an ordered list of SearchContent sections.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class SearchFeatures(
     @JsonField("contents") val contents: List<SearchContent>
)
