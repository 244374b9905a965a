/*
 * Wraps a path prefix builder so a block can read and set the prefix and its enabled flag; _build
 * yields the message.
 */
package app.listing3

class PathPrefixDsl(
  @JvmField val builder: CustomPathProto.PathPrefixConfigBuilder
) {
  @PublishedApi
  internal fun _build(): CustomPathProto = builder.build()

  /**
   * Passed to the builder as given; no trimming or format check happens here.
   */
  var pathPrefix: String
    @JvmName("getPathPrefix")
    get() = builder.getPathPrefix()
    @JvmName("setPathPrefix")
    set(value) {
      builder.setPathPrefix(value)
    }

  var enabled: Boolean
    @JvmName("getEnabled")
    get() = builder.getEnabled()
    @JvmName("setEnabled")
    set(value) {
      builder.setEnabled(value)
    }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun _create(builder: CustomPathProto.PathPrefixConfigBuilder): PathPrefixDsl = PathPrefixDsl(builder)
  }
}
