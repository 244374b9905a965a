/*
 * Wraps a DraftList.Builder for a receiver-lambda DSL. draftList creates a fresh builder and runs
 * the block, where addAll on drafts passes values straight to the builder, then builds.
 */
package app.listing3

import dsl.PathSettingsFieldSet

public class DraftListDsl(
  private val _builder: DraftList.Builder
) {
  public val drafts: PathSettingsFieldSet<listing.DraftState, Any>
    get() = PathSettingsFieldSet(_builder.draftsList)

  @JvmName("addAllDrafts")
  public fun PathSettingsFieldSet<listing.DraftState, Any>.addAll(values: Iterable<listing.DraftState>) {
      _builder.addAllDrafts(values)
  }

  @kotlin.jvm.JvmSynthetic
  @PublishedApi
  internal fun build(): DraftList = _builder.build()

  public object Factory {
    @kotlin.jvm.JvmSynthetic
    @PublishedApi
    internal fun create(builder: DraftList.Builder): DraftListDsl = DraftListDsl(builder)
  }
}

/** Builds a DraftList in the DSL block. */
public inline fun draftList(block: DraftListDsl.() -> Unit): DraftList =
  DraftListDsl.Factory.create(DraftList.newBuilder()).apply { block() }.build()
