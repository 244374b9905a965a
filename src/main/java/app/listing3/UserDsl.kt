package app.listing3

/**
 * Wraps a builder holding only a user id.
 */
class UserDsl(
  @JvmField val builder: OutletAction.CategoryClicked
) {
  @PublishedApi
  internal fun build(): OutletAction = builder.build()

  @JvmName("setUserId")
  fun setUserId(value: Long) {
    // Stored as a Long, so ids beyond the Int range fit.
    builder.setUserId(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: OutletAction.CategoryClicked): UserDsl = UserDsl(builder)
  }
}
