/*
 * Receives text messages through post; each implementation decides where they go.
 */
package app.common2

interface MessageSink {
  fun post(message: String)
}
