package app.common

import androidx.compose.runtime.mutableStateListOf

/**
 * The checked items of a multi-select list, held in snapshot state: composition and
 * derivedStateOf that read it follow its changes. Each item is held once, in the order checked.
 */
class CheckableSet<T>(initial: Collection<T>) : AbstractMutableSet<T>() {
    private val items = mutableStateListOf<T>().apply { addAll(initial.distinct()) }

    override val size: Int
        get() = items.size

    override fun add(element: T): Boolean = element !in items && items.add(element)

    override fun iterator(): MutableIterator<T> = items.iterator()
}

fun <T> checkableSetOf(items: Collection<T>): CheckableSet<T> = CheckableSet(items)
