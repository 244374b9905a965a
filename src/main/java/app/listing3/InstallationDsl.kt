package app.listing3

/**
 * Wraps a builder for an installation id and whether that id is registered.
 */
class InstallationDsl(
  @JvmField val builder: InstallationState.Builder
) {
  @PublishedApi
  internal fun build(): InstallationState = builder.build()

  @JvmName("setInstallationId")
  fun setInstallationId(value: String) {
    // The id is stored as given; the registered flag is not changed along with it.
    builder.setInstallationId(value)
  }

  @JvmName("setInstallationIdRegistered")
  fun setInstallationIdRegistered(value: Boolean) {
    // Set separately from the id, so callers must keep the two consistent.
    builder.setInstallationIdRegistered(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: InstallationState.Builder): InstallationDsl = InstallationDsl(builder)
  }
}
