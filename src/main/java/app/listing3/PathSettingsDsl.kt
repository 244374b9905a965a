package app.listing3

import dsl.PathSettingsFieldSet

/**
 * Wraps a mutable builder; each setter writes straight into it, so several DSL instances sharing
 * one builder see each other's changes.
 */
class PathSettingsDsl(
  @JvmField val builder: PathSettingsProto.LocalServerConfigBuilder
) {
  /** Type marker that keeps the predefined paths list apart from the custom paths list. */
  class PredefinedPathsProxy private constructor()

  /** Type marker that keeps the custom paths list apart from the predefined paths list. */
  class CustomPathsProxy private constructor()

  @PublishedApi
  internal fun _build(): PathSettingsProto = builder.build()

  /**
   * Built fresh from the builder's current list on each read, so a held value does not pick up
   * later additions.
   */
  val predefinedPaths: PathSettingsFieldSet<String, PredefinedPathsProxy>
    @JvmName("getPredefinedPaths")
    get() = PathSettingsFieldSet(builder.getPredefinedPathsList())

  /**
   * @param values The predefinedPaths to add.
   */
  @JvmName("addAllPredefinedPaths")
  fun PathSettingsFieldSet<String, PredefinedPathsProxy>.addAll(values: Iterable<String>) {
    /**
     * Appends to what is already there; call clear first to replace the list.
     */
    builder.addAllPredefinedPaths(values)
  }

  @JvmName("clearPredefinedPaths")
  fun PathSettingsFieldSet<String, PredefinedPathsProxy>.clear() {
    builder.clearPredefinedPaths()
  }

  /**
   * The marker type keeps these extensions from being applied to the predefined paths list.
   */
  val customPaths: PathSettingsFieldSet<CustomPathProto, CustomPathsProxy>
    @JvmName("getCustomPaths")
    get() = PathSettingsFieldSet(builder.getCustomPathsList())

  /**
   * @param values The customPaths to add.
   */
  @JvmName("addAllCustomPaths")
  fun PathSettingsFieldSet<CustomPathProto, CustomPathsProxy>.addAll(values: Iterable<CustomPathProto>) {
    builder.addAllCustomPaths(values)
  }

  var address: String
    @JvmName("getAddress")
    get() = builder.getAddress()
    @JvmName("setAddress")
    set(value) {
      builder.setAddress(value)
    }

  var enabled: Boolean
    @JvmName("getEnabled")
    get() = builder.getEnabled()
    @JvmName("setEnabled")
    set(value) {
      builder.setEnabled(value)
    }
  companion object {
    /**
     * Hidden from Java so instances are made only through the Kotlin entry points.
     */
    @JvmSynthetic
    @PublishedApi
    internal fun _create(builder: PathSettingsProto.LocalServerConfigBuilder): PathSettingsDsl = PathSettingsDsl(builder)
  }
}
