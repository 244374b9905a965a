/*
 * Builds a Compose Saver whose save and restore steps are SetToListConverter and
 * ListToSetConverter, and copies a collection into a new MutableOrderedSet.
 */
@file:JvmName("CollectionFactoryKt")

package app.common2

import androidx.compose.runtime.saveable.Saver

fun <T> mutableOrderedSetSaver() = SetToListConverter().let { setToList ->
    @Suppress("UNCHECKED_CAST")
    Saver(save = setToList, restore = ListToSetConverter() as (Any) -> MutableOrderedSet<T>)
}

fun <T> Collection<T>.toObservableList(): MutableOrderedSet<T> {
    val mutableSet = MutableOrderedSet<T>()
    mutableSet.addAll(this)
    return mutableSet
}
