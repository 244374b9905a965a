/*
 * Shared Json decoder that skips unknown keys and accepts relaxed syntax.
 */
package app.crypto.box

import kotlinx.serialization.json.Json

/** JSON configuration. */
internal object JsonConfig {
    val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
