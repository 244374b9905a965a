package app.websocket

import app.capability.AdHandle
import kotlin.Unit

/**
 * Singleton key with no payload type; toString gives a readable name in logs instead of the
 * default object hash.
 */
object WebSocketCapability : AdHandle<Unit> {
  override fun toString(): String = "WebSocketCapability"
}
