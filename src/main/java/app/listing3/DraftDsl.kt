package app.listing3

/**
 * Wraps a builder holding a draft and whether it was restored.
 */
class DraftDsl(
  @JvmField val builder: DraftState.Builder
) {
  @PublishedApi
  internal fun build(): DraftState = builder.build()

  @JvmName("setDraft")
  fun setDraft(value: listing.DraftState) {
    // Takes a finished draft value, not a builder.
    builder.setDraft(value)
  }

  @JvmName("setRestoredAfterLogin")
  fun setRestoredAfterLogin(value: Boolean) {
    builder.setRestoredAfterLogin(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: DraftState.Builder): DraftDsl = DraftDsl(builder)
  }
}
