/*
 * Drops items whose itemId is already in the view model's seenKeys and records the ids of new
 * items as seen. A copy is made only at the first repeat: up to that point the input list itself
 * is returned, so a list with no repeats comes back as the same object. Example: with seen {A} and
 * items B, A, C, the copy starts as [B] at A, and the result is [B, C]. A repeat inside one list
 * is dropped too.
 */
package app.feed6

import app.listing.Timeline

/** 既出アイテムを除外し、新しいアイテムをseenに登録する。 */
class FilterNewItemsJob(private val items: List<Timeline.Item>, private val viewModel: TimelineViewModel) {
    fun run(): List<Timeline.Item> {
        var result: MutableList<Timeline.Item>? = null
        for (i in items.indices) {
            val item = items[i]
            if (viewModel.seenKeys.contains(item.itemId)) {
                if (result == null) result = ArrayList<Timeline.Item>(items.size).also { list ->
                    for (j in 0..<i) list.add(items[j])
                }
            } else {
                val key = item.itemId
                viewModel.seenKeys.add(key)
                result?.add(item)
            }
        }
        return result ?: items
    }
}
