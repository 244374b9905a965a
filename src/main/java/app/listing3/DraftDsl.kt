/*
 * Wraps a draft-state builder so a block can read or replace the draft and the restoredAfterLogin
 * flag; each property goes straight to the builder.
 */
package app.listing3

class DraftDsl(
  @JvmField val builder: DraftState.Builder
) {
  /**
   * Reflects every property write made before the call.
   */
  @PublishedApi
  internal fun _build(): DraftState = builder.build()

  var draft: listing.DraftState
    @JvmName("getDraft")
    get() = builder.getDraft()
    @JvmName("setDraft")
    set(value) {
      builder.setDraft(value)
    }

  var restoredAfterLogin: Boolean
    @JvmName("getRestoredAfterLogin")
    get() = builder.getRestoredAfterLogin()
    @JvmName("setRestoredAfterLogin")
    set(value) {
      builder.setRestoredAfterLogin(value)
    }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun _create(builder: DraftState.Builder): DraftDsl = DraftDsl(builder)
  }
}
