/*
 * Lets code edit installation state through a wrapped builder whose installation id and
 * registration flag are read and written directly. The copy extension casts the message's
 * toBuilder result, wraps it with create, runs the block on it and returns what build gives.
 */
package app.listing3

class InstallationDsl(
  @JvmField val builder: InstallationState.Builder
) {
  @PublishedApi
  internal fun build(): InstallationState = builder.build()

  var installationId: String
    @JvmName("getInstallationId")
    get() = builder.getInstallationId()
    @JvmName("setInstallationId")
    set(value) {
      builder.setInstallationId(value)
    }

  var installationIdRegistered: Boolean
    @JvmName("getInstallationIdRegistered")
    get() = builder.getInstallationIdRegistered()
    @JvmName("setInstallationIdRegistered")
    set(value) {
      builder.setInstallationIdRegistered(value)
    }
  /**
   * PublishedApi lets the inline copy call these internal members.
   */
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: InstallationState.Builder): InstallationDsl = InstallationDsl(builder)
  }
}

/**
 * Returns a changed copy of the settings; the block edits a builder of this message, which itself
 * stays unchanged.
 */
inline fun InstallationState.copy(block: InstallationDsl.() -> Unit): InstallationState =
  InstallationDsl.create(toBuilder() as InstallationState.Builder).apply(block).build()
