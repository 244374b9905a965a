package app.common2

fun createEmptyState() = SetToListConverter().let { setToList ->
    P0.b_2.a(ListToSetConverter(), setToList)
}

/**
 * Copies the receiver into a new MutableOrderedSet, so later changes to either collection are not
 * shared.
 */
fun <T> Collection<T>.toObservableList(): MutableOrderedSet<T> {
    val mutableSet = MutableOrderedSet<T>(null)
    mutableSet.addAll(this)
    return mutableSet
}
