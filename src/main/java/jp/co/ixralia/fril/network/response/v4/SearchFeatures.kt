package jp.co.ixralia.fril.network.response.v4

import json.JsonField

/**
 * Search feature sections, kept in the order the JSON lists them.
 */
data class SearchFeatures(
     @JsonField("contents") val contents: List<SearchContent>
)
