/*
 * Sets a Long user id on a wrapped builder through a setter-only method; build returns the message
 * from it.
 */
package app.listing3

class UserDsl(
  @JvmField val builder: UserId.Builder
) {
  @PublishedApi
  internal fun build(): UserId = builder.build()

  @JvmName("setUserId")
  fun setUserId(value: Long) {
    builder.setUserId(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: UserId.Builder): UserDsl = UserDsl(builder)
  }
}
