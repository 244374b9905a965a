/*
 * Wraps a settings builder so a caller's block can read and replace the local server config on it;
 * _build then turns the edited builder into the message.
 */
package app.listing3

class AppConfigDsl(
  @JvmField val builder: SettingsProto.LocalServerSettingsBuilder
) {
  @PublishedApi
  internal fun _build(): SettingsProto = builder.build()

  var localServerConfig: PathSettingsProto
    @JvmName("getLocalServerConfig")
    get() = builder.getLocalServerConfig()
    @JvmName("setLocalServerConfig")
    set(value) {
      builder.setLocalServerConfig(value)
    }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun _create(builder: SettingsProto.LocalServerSettingsBuilder): AppConfigDsl = AppConfigDsl(builder)
  }
}
