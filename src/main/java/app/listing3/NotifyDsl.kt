package app.listing3

/**
 * One Boolean switch and two Int values; the Ints are stored unchecked.
 */
class NotifyDsl(
  @JvmField val builder: IdentityPrefsProto.Builder
) {
  @PublishedApi
  internal fun build(): IdentityPrefsProto = builder.build()

  @JvmName("setNotifyVerification")
  fun setNotifyVerification(value: Boolean) {
    builder.setNotifyVerification(value)
  }

  @JvmName("setNotifyVerificationMyPage")
  fun setNotifyVerificationMyPage(value: Int) {
    // Takes an Int rather than a Boolean, so it can hold more than on or off.
    builder.setNotifyVerificationMyPage(value)
  }

  @JvmName("setNotifyIdRequiredWithDialogListing")
  fun setNotifyIdRequiredWithDialogListing(value: Int) {
    builder.setNotifyIdRequiredWithDialogListing(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: IdentityPrefsProto.Builder): NotifyDsl = NotifyDsl(builder)
  }
}
