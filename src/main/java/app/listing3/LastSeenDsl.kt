package app.listing3

/**
 * Wraps a builder holding a single last seen id.
 */
class LastSeenDsl(
  @JvmField val builder: CommentListActivityComponent.LastSeenBuilder
) {
  @PublishedApi
  internal fun build(): CommentListActivityComponent = builder.build()

  @JvmName("setLastSeenId")
  fun setLastSeenId(value: Int) {
    // Overwrites any earlier id; the last call wins.
    builder.setLastSeenId(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: CommentListActivityComponent.LastSeenBuilder): LastSeenDsl = LastSeenDsl(builder)
  }
}
