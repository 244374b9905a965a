package ui.support

import ly.img.android.pesdk.utils.DataSourceArrayList
import ui.items.AdjustmentOption

/**
 * The items of a source list that the selection callback lets through, kept in the source's order.
 */
class SelectionListAdapter<T : Any>(parallelCapacity: Int = 0) : DataSourceArrayList<T>(parallelCapacity) {
	lateinit var items: DataSourceArrayList<T>

	var selectionCallback: ((AdjustmentOption) -> Boolean)? = null

	fun onItemRemoved(sender: DataSourceArrayList<*>, position: Int) {
		remove(items[position])
	}

	fun onItemAdded(sender: DataSourceArrayList<*>, position: Int) {
		val item = items[position]

		// Without a selection callback, every source item counts as allowed.
		if (!(selectionCallback?.invoke(item as AdjustmentOption) ?: true)) {
			remove(item)
		} else {
			insertInOrder(position)
		}
	}

	fun onItemRangeAdded(positionStart: Int, positionEnd: Int, sender: List<*>) {
		for (i in positionStart until positionEnd) {
			onItemAdded(sender as DataSourceArrayList<*>, i)
		}
	}

	/**
	 * Drops stale entries first so that contains and the index lookups in insertInOrder see only
	 * current items.
	 */
	fun onItemChanged(sender: DataSourceArrayList<*>, position: Int) {
		removeMissing()

		val item = items[position]
		val hasItem = contains(item)
		val isInCurrentOptions = selectionCallback?.invoke(item as AdjustmentOption) ?: true

		if (isInCurrentOptions && !hasItem) {
			insertInOrder(position)
		} else if (!isInCurrentOptions && hasItem) {
			remove(item)
		}
	}

	fun onItemRangeChanged(positionStart: Int, positionEnd: Int, sender: List<*>) {}

	/**
	 * The range is inclusive at both ends and does nothing when start is past end.
	 */
	fun onItemRangeRemoved(sender: DataSourceArrayList<*>, positionStart: Int, positionEnd: Int) {
		if (positionStart <= positionEnd) {
			for (i in positionStart..positionEnd) {
				remove(items[i])
			}
		}
	}

	fun onListChanged(sender: List<*>) {
		syncSelection()
	}

	fun Z(sender: DataSourceArrayList<*>, state: Int) {}

	/** Inserts the source item right after the nearest preceding source item already in this list. */
	fun insertInOrder(position: Int) {
		val itemToInsert = items[position]
		for (i in (position - 1) downTo 0) {
			val itemBefore = items[i]
			val index = indexOf(itemBefore)
			if (index > -1) {
				add(index + 1, itemToInsert)
				return
			}
		}
		add(0, itemToInsert)
	}

	fun syncSelection() {
		val lastIndex = items.lastIndex
		for (i in 0..lastIndex) {
			val item = items[i]
			val hasItem = contains(item)

			val isInCurrentOptions = selectionCallback?.invoke(item as AdjustmentOption) ?: true
			if (isInCurrentOptions && !hasItem) {
				insertInOrder(i)
			} else if (!isInCurrentOptions && hasItem) {
				remove(item)
			}
		}
		removeMissing()
	}

	/** Removes entries that are no longer part of the source list; index errors after removals are ignored. */
	fun removeMissing() {
		val count = size
		var i = 0
		while (i < count) {
			try {
				if (!items.contains(get(i))) {
					removeAt(i)
					// Steps back so the element that shifted into slot i is checked next.
					i--
				}
			} catch (e: Exception) {
			}
			i++
		}
	}
}
