/*
 * Serializable settings with a required audience, plus optional scope set, nonce and free-form
 * replay JSON.
 */
package r10.one.auth

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class ExchangeTokenConfiguration(
    val audience: String,
    val scope: Set<String>? = null,
    val nonce: String? = null,
    val replay: JsonObject? = null
)
