/*
 * Exposes a history list of search filters from a wrapped builder for reading and appending;
 * _build returns the message from the builder.
 */
package app.listing3

import dsl.PathSettingsFieldSet

class SearchHistoryDsl(
  @JvmField val builder: HistoryProto.HistoryListBuilder
) {
  @PublishedApi
  internal fun _build(): HistoryProto = builder.build()

  val history: PathSettingsFieldSet<SearchFilter, Any>
    @JvmName("getHistory")
    get() = PathSettingsFieldSet(builder.getHistoryList())

  /**
   * @param values The history to add.
   */
  @JvmName("addAllHistory")
  fun PathSettingsFieldSet<SearchFilter, Any>.addAll(values: Iterable<SearchFilter>) {
    // The receiver is not read; the values go straight to the builder's history.
    builder.addAllHistory(values)
  }
  companion object {
    @JvmSynthetic
    @PublishedApi
    internal fun _create(builder: HistoryProto.HistoryListBuilder): SearchHistoryDsl = SearchHistoryDsl(builder)
  }
}
