/*
 * Exposes an Int section order list from a wrapped builder for reading and appending; build
 * returns the message from the builder.
 */
package app.listing3

import dsl.PathSettingsFieldSet

class SectionOrderDsl(
  @JvmField val builder: SectionOrder.SectionOrderBuilder
) {
  @PublishedApi
  internal fun build(): SectionOrder = builder.build()

  val sectionOrder: PathSettingsFieldSet<Int, Any>
    @JvmName("getSectionOrder")
    get() = PathSettingsFieldSet(builder.getSectionOrderList())

  /**
   * @param values The sectionOrder to add.
   */
  @JvmName("addAllSectionOrder")
  fun PathSettingsFieldSet<Int, Any>.addAll(values: Iterable<Int>) {
    // Only appends through the builder; this class has no method to clear or reorder existing
    // entries.
    builder.addAllSectionOrder(values)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: SectionOrder.SectionOrderBuilder): SectionOrderDsl = SectionOrderDsl(builder)
  }
}
