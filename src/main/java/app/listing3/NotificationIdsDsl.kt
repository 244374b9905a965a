/*
 * Records the latest official, user and order notification ids on a wrapped builder through
 * setters only; build then returns the message from the builder.
 */
package app.listing3

class NotificationIdsDsl(
  @JvmField val builder: NotificationCursor.Builder
) {
  @PublishedApi
  internal fun build(): NotificationCursor = builder.build()

  /**
   * Values are passed on as Long with no range check here.
   */
  @JvmName("setLatestOfficialNotificationId")
  fun setLatestOfficialNotificationId(value: Long) {
    builder.setLatestOfficialNotificationId(value)
  }

  @JvmName("setLatestUserNotificationId")
  fun setLatestUserNotificationId(value: Long) {
    builder.setLatestUserNotificationId(value)
  }

  @JvmName("setLatestOrderNotificationId")
  fun setLatestOrderNotificationId(value: Long) {
    builder.setLatestOrderNotificationId(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: NotificationCursor.Builder): NotificationIdsDsl = NotificationIdsDsl(builder)
  }
}
