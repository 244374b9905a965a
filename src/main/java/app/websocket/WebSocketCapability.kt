/*
 * Singleton Ktor engine capability key with Unit configuration and a fixed readable name.
 */
package app.websocket

import io.ktor.client.engine.HttpClientEngineCapability
import kotlin.Unit

object WebSocketCapability : HttpClientEngineCapability<Unit> {
  override fun toString(): String = "WebSocketCapability"
}
