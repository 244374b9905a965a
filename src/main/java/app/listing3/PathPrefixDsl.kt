package app.listing3

/**
 * Wraps the builder for a path prefix and its enabled switch.
 */
class PathPrefixDsl(
  @JvmField val builder: CustomPathProto.PathPrefixConfigBuilder
) {
  @PublishedApi
  internal fun build(): CustomPathProto = builder.build()

  @JvmName("setPathPrefix")
  fun setPathPrefix(value: String) {
    // Stored as given, with no normalising of slashes.
    builder.setPathPrefix(value)
  }

  @JvmName("setEnabled")
  fun setEnabled(value: Boolean) {
    builder.setEnabled(value)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: CustomPathProto.PathPrefixConfigBuilder): PathPrefixDsl = PathPrefixDsl(builder)
  }
}
