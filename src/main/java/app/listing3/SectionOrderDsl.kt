package app.listing3

import dsl.PathSettingsFieldSet

/**
 * Builder wrapper for the ordered section list; order of addition is kept.
 */
class SectionOrderDsl(
  @JvmField val builder: CounterValue.SectionOrderBuilder
) {
  @PublishedApi
  internal fun build(): CounterValue = builder.build()

  val sectionOrder: PathSettingsFieldSet<String, Any>
    @JvmName("getSectionOrder")
    get() = PathSettingsFieldSet(builder.getSectionOrderList())

  /**
   * @param values The sectionOrder to add.
   */
  @JvmName("addAllSectionOrder")
  fun PathSettingsFieldSet<String, Any>.addAll(values: ArrayList<String>) {
    // Appends in the order given; existing entries stay ahead of the new ones.
    builder.addAllSectionOrder(values)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun create(builder: CounterValue.SectionOrderBuilder): SectionOrderDsl = SectionOrderDsl(builder)
  }
}
