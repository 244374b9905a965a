/*
 * Sets a last seen id on a wrapped builder; build returns the message from that builder's current
 * state.
 */
package app.listing3

class LastSeenDsl(
  @JvmField val builder: LastSeenId.LastSeenIdBuilder
) {
  @PublishedApi
  internal fun build(): LastSeenId = builder.build()

  @JvmName("setLastSeenId")
  fun setLastSeenId(value: Int) {
    builder.setLastSeenId(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: LastSeenId.LastSeenIdBuilder): LastSeenDsl = LastSeenDsl(builder)
  }
}
