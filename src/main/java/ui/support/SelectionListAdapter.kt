package ui.support

import ly.img.android.pesdk.ui.panels.O0_2
import ly.img.android.pesdk.utils.l_2
import ui.items.AdjustmentOption

class SelectionListAdapter<T : Any>(parallelCapacity: Int) : l_2<T>(parallelCapacity), l_2.a_2 {
	lateinit var items: l_2<T>

	var panel: O0_2? = null

	override fun v(sender: l_2<*>, position: Int) {
		remove(items[position])
	}

	override fun T(sender: l_2<*>, position: Int) {
		val item = items[position]

		// With no panel, or no a, every source item counts as allowed.
		if (!(panel?.a?.y(item as AdjustmentOption<*, *>) ?: true)) {
			remove(item)
		} else {
			insertInOrder(position)
		}
	}

	override fun Q(positionStart: Int, positionEnd: Int, sender: List<*>) {
		for (i in positionStart until positionEnd) {
			T(sender as l_2<*>, i)
		}
	}

	/**
	 * Drops stale entries first so that contains and the index lookups in insertInOrder see only
	 * current items.
	 */
	override fun G(sender: l_2<*>, position: Int) {
		removeMissing()

		val item = items[position]
		val hasItem = contains(item)
		val isInCurrentOptions = panel?.a?.y(item as AdjustmentOption<*, *>) ?: true

		if (isInCurrentOptions && !hasItem) {
			insertInOrder(position)
		} else if (!isInCurrentOptions && hasItem) {
			remove(item)
		}
	}

	override fun H(positionStart: Int, positionEnd: Int, sender: List<*>) {}

	/**
	 * The range is inclusive at both ends and does nothing when start is past end.
	 */
	override fun V(sender: l_2<*>, positionStart: Int, positionEnd: Int) {
		if (positionStart <= positionEnd) {
			for (i in positionStart..positionEnd) {
				remove(items[i])
			}
		}
	}

	override fun O(sender: List<*>) {
		syncSelection()
	}

	override fun Z(sender: l_2<*>, state: Int) {}

	/** Inserts the source item right after the nearest preceding source item already in this list. */
	fun insertInOrder(position: Int) {
		val itemToInsert = items[position]
		for (i in (position - 1) downTo 0) {
			val hasItemBefore = items[i]
			val index = indexOf(hasItemBefore)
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

			val isInCurrentOptions = panel?.a?.y(item as AdjustmentOption<*, *>) ?: true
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
