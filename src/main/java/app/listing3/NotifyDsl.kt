/*
 * Wraps an identity prefs builder so a block can read and change notifyVerification and two Int
 * fields; every accessor goes straight to the builder, and build returns the message from it.
 */
package app.listing3

class NotifyDsl(
  @JvmField val builder: IdentityPrefsProto.Builder
) {
  @PublishedApi
  internal fun build(): IdentityPrefsProto = builder.build()

  var notifyVerification: Boolean
    @JvmName("getNotifyVerification")
    get() = builder.getNotifyVerification()
    @JvmName("setNotifyVerification")
    set(value) {
      builder.setNotifyVerification(value)
    }

  /**
   * An Int, not a Boolean like notifyVerification, so any Int value is passed on to the builder
   * unchanged.
   */
  var notifyVerificationMyPage: Int
    @JvmName("getNotifyVerificationMyPage")
    get() = builder.getNotifyVerificationMyPage()
    @JvmName("setNotifyVerificationMyPage")
    set(value) {
      builder.setNotifyVerificationMyPage(value)
    }

  var notifyIdRequiredWithDialogListing: Int
    @JvmName("getNotifyIdRequiredWithDialogListing")
    get() = builder.getNotifyIdRequiredWithDialogListing()
    @JvmName("setNotifyIdRequiredWithDialogListing")
    set(value) {
      builder.setNotifyIdRequiredWithDialogListing(value)
    }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: IdentityPrefsProto.Builder): NotifyDsl = NotifyDsl(builder)
  }
}
