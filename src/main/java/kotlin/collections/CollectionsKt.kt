/*
 * Top-level wrappers that pass collections, lists, sequences and a service loader to standard
 * library extensions for bulk add, binary search, join, removal, conversion and zipping. The join
 * variants read an Int mask bit by bit. They use the passed separator, prefix, postfix or
 * transform only when the matching bit is clear, and `!!` then requires that argument to be
 * non-null. Mutating variants change the collection passed in, while the others build new results.
 */
@file:JvmName("CollectionsKt")

package kotlin.collections

import predicates.ElementPredicate
import kotlin.ranges.CharRange
import kotlin.sequences.Sequence

/**
 * Adds elements in iteration order; whether duplicates are kept depends on the target collection.
 */
public fun a(collection: MutableCollection<Any?>, iterable: Iterable<Any?>) { collection.addAll(iterable) }

public fun b(
  collection: MutableCollection<Any?>,
  sequence: Sequence<Any?>,
) { collection.addAll(sequence) }

public fun c(collection: MutableCollection<Any?>, elements: Array<Any?>) { collection.addAll(elements) }

/**
 * The list must be sorted ascending with nulls first, since null compares below any value. A miss
 * returns -(insertion point) - 1.
 */
public fun <T : Comparable<T>> d(
  list: List<T?>,
  element: T?,
): Int = list.binarySearch(element)

/**
 * comparison must return 0 at the target, negative before it and positive after it, e.g. { it - 7
 * } on [1, 4, 7] returns 2.
 */
public fun <T> e(
  list: List<T>,
  comparison: (T) -> Int,
): Int = list.binarySearch(
    comparison = comparison,
  )

/**
 * Gives size for a Collection and 10 for any other Iterable, without iterating it.
 */
@PublishedApi
internal fun f(iterable: Iterable<Any?>): Int =
  iterable.collectionSizeOrDefault(10)

public fun g(loader: java.util.ServiceLoader<*>): Int = loader.count()

/**
 * An empty or single-element list yields an empty list.
 */
public fun h(list: List<Any?>): List<Any?> = list.dropLast(1)

public fun i(iterable: Iterable<Any?>, element: ElementPredicate): Int = iterable.indexOf(element)

/**
 * Returns -1 when element is absent.
 */
public fun j(list: ArrayList<Any?>, element: Any?): Int = list.indexOf(element)

// Bits of the mask select the default separator or no transform.
public fun k(iterable: Iterable<Any?>, builder: StringBuilder, separator: String?, transform: ((Any?) -> CharSequence)?, mask: Int): Appendable = iterable.joinTo(
  buffer = builder,
  separator = if ((mask and 2) != 0) ", " else separator!!,
  transform = if ((mask and 64) != 0) null else transform,
)

// Bits of the mask select the default separator, prefix, postfix or no transform.
public fun l(
  iterable: Iterable<Any?>,
  separator: CharSequence?,
  prefix: String?,
  postfix: String?,
  transform: ((Any?) -> CharSequence)?,
  mask: Int,
): String = iterable.joinToString(
  separator = if ((mask and 1) != 0) ", " else separator!!,
  prefix = if ((mask and 2) != 0) "" else prefix!!,
  postfix = if ((mask and 4) != 0) "" else postfix!!,
  transform = if ((mask and 32) != 0) null else transform,
)

/**
 * 'a'..'b' plus 'x'..'y' gives [a, b, x, y].
 */
public fun m(range: CharRange, other: CharRange): List<Char> = range.plus(other)

/**
 * Removes in place every element for which predicate returns true.
 */
public fun n(iterable: MutableIterable<Any?>, predicate: (Any?) -> Boolean) { iterable.removeAll(predicate) }

public fun o(list: MutableList<Any?>, predicate: (Any?) -> Boolean) { list.removeAll(predicate) }

/**
 * Returns null both for an empty list and when the removed first element is itself null.
 */
@SinceKotlin("1.4")
public fun p(list: ArrayList<Any?>): Any? = list.removeFirstOrNull()

/**
 * The removed element is discarded, and an empty list is left as it is.
 */
@SinceKotlin("1.4")
public fun q(list: ArrayList<Any?>) { list.removeLastOrNull() }

/**
 * Keeps only the elements that match predicate and removes the rest in place.
 */
public fun r(set: java.util.AbstractSet<Any?>, predicate: (Any?) -> Boolean) { set.retainAll(predicate) }

/**
 * Throws NoSuchElementException when empty and IllegalArgumentException when there is more than
 * one element.
 */
public fun s(collection: Collection<Any?>): Any? = collection.single()

public fun t(list: ArrayList<Byte>): ByteArray = list.toByteArray()

/**
 * Returns destination itself after appending to it.
 */
public fun u(iterable: Iterable<Any?>, destination: ArrayList<Any?>): Collection<Any?> = iterable.toCollection(destination)

/**
 * Duplicates collapse, so [1, 1, 2] gives a set of size 2.
 */
public fun v(list: List<Any?>): HashSet<Any?> = list.toHashSet()

/**
 * Pairing stops at the shorter input, so three elements zipped with two give two pairs.
 */
public fun w(iterable: Iterable<Any?>, list: ArrayList<Any?>): List<Pair<Any?, Any?>> = iterable.zip(list)
