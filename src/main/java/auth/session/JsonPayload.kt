/*
 * Mutable holder whose name, scopes and data all start null.
 */
package auth.session

import kotlinx.serialization.json.JsonObject

internal class JsonPayload {
    var name: String? = null

    var scopes: Set<String>? = null

    var data: JsonObject? = null
}
