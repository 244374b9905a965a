package jp.co.ixralia.fril.network.response.v4

import json.JsonField

/**
 * Reads the singular "warning" key, but the value is a list.
 */
data class WarningsResponse(
    @JsonField("warning")
    val warnings: List<Warning>?
)
