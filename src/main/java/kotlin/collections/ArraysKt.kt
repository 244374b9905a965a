/*
 * Thin top-level wrappers that pass array arguments to the standard library's search, copy, fill,
 * join, plus and sort extensions, with the receiver taken as an explicit parameter. Several copy
 * and join variants take an Int mask. When a bit of that mask is set, a default argument replaces
 * the passed one, so the passed value is read only when its bit is clear. No state is shared: the
 * in-place variants change the caller's array, and the rest return new results.
 */
@file:JvmName("ArraysKt")

package kotlin.collections

import views.ViewUtils.ElementInitializer
import app.view.widgets.VerificationCodeTextConverter
import values.FillValue
import io.ktor.utils.io.T_2

/**
 * The array must be sorted ascending. The result is the index of a match, or -(insertion point) -
 * 1 when there is none, e.g. 2.5f in [1f, 2f, 3f] gives -3.
 */
public fun a(element: Float, array: FloatArray): Int = array.binarySearch(element)

/**
 * copyInto copies the half-open range startIndex until endIndex to destinationOffset. It throws
 * IndexOutOfBoundsException if either range falls outside its array, and IllegalArgumentException
 * if startIndex exceeds endIndex.
 */
@SinceKotlin("1.3")
public fun b(array: CharArray, destination: CharArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { array.copyInto(destination, destinationOffset, startIndex, endIndex) }

/**
 * Copies elements 0 until endIndex to the start of destination.
 */
@SinceKotlin("1.3")
public fun c(array: FloatArray, destination: FloatArray, endIndex: Int) { array.copyInto(destination, 0, 0, endIndex) }

@SinceKotlin("1.3")
public fun d(array: IntArray, destination: IntArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { array.copyInto(destination, destinationOffset, startIndex, endIndex) }

@SinceKotlin("1.3")
public fun e(array: LongArray, destination: LongArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { array.copyInto(destination, destinationOffset, startIndex, endIndex) }

@SinceKotlin("1.3")
public fun f(array: ShortArray, destination: ShortArray, destinationOffset: Int, startIndex: Int, endIndex: Int) { array.copyInto(destination, destinationOffset, startIndex, endIndex) }

// Bit 8 of the mask makes the copy run to the end of the source.
public fun g(
  endIndex: Int,
  mask: Int,
  array: FloatArray,
  destination: FloatArray,
) {
  // With mask 9 and a source of size 5, bit 8 is set, so all 5 elements are copied whatever
  // endIndex says.
  array.copyInto(destination, 0, 0, if ((mask and 8) != 0) array.size else endIndex)
}

public fun h(
  array: ByteArray,
  destination: ByteArray,
  startIndex: Int,
  endIndex: Int,
) {
  // Always writes at offset 0, so destination needs at least endIndex - startIndex slots.
  array.copyInto(destination, 0, startIndex, endIndex)
}

// Bit 2 of the mask selects offset 0, bit 8 copies to the end of the source.
public fun i(
  array: IntArray,
  destination: IntArray,
  destinationOffset: Int,
  endIndex: Int,
  mask: Int,
) {
  // Mask 10 sets bits 2 and 8, giving offset 0 and the full source; mask 0 uses both passed
  // values.
  array.copyInto(
    destination,
    if ((mask and 2) != 0) 0 else destinationOffset,
    0,
    if ((mask and 8) != 0) array.size else endIndex,
  )
}

// Bit 8 of the mask makes the copy run to the end of the source.
public fun j(
  endIndex: Int,
  mask: Int,
  array: Array<Any?>,
  destination: Array<Any?>,
): Array<Any?> = array.copyInto(destination, 0, 0, if ((mask and 8) != 0) array.size else endIndex)

/**
 * Puts the same element reference in each slot from fromIndex up to, but not including, toIndex.
 */
public fun k(
  array: Array<Any?>,
  element: ElementInitializer,
  fromIndex: Int,
  toIndex: Int,
): Unit = array.fill(element, fromIndex, toIndex)

public fun l(value: Int, array: IntArray): Unit = array.fill(value)

public fun m(array: ByteArray): Unit = array.fill(9)

/**
 * Overwrites every slot with the same fixed long constant.
 */
public fun n(array: LongArray): Unit = array.fill(-9187201950435737472)

public fun o(array: Array<Any?>, value: FillValue): Unit = array.fill(value)

/**
 * Uses the default ", " separator, so [1, 2] is appended as <1, 2>. A null transform appends each
 * element's string form.
 */
public fun p(array: Array<Any?>, builder: StringBuilder, transform: ((Any?) -> CharSequence)?) {
  array.joinTo(
    buffer = builder,
    prefix = "<",
    postfix = ">",
    transform = transform,
  )
}

/**
 * Bytes 1 and 2 give "[1, 2]"; an empty array gives "[]".
 */
public fun q(array: ByteArray): String = array.joinToString(", ", "[", "]")

// Bits of the mask select the default separator or no transform.
public fun r(array: Array<Any?>, separator: String?, transform: VerificationCodeTextConverter?, mask: Int): String = array.joinToString(
  separator = if ((mask and 1) != 0) ", " else separator!!,
  transform = if ((mask and 32) != 0) null else transform,
)

// The set is appended as one element.
public fun s(set: Set<Any?>, array: Array<Any?>): Array<Any?> = array.plus(set as Any?)

/**
 * Sorts only indices 0 until toIndex in place; elements from toIndex on keep their positions.
 */
public fun t(toIndex: Int, array: IntArray): Unit = array.sort(0, toIndex)

/**
 * Same partial in-place sort, ordered by comparator.
 */
public fun u(array: Array<Any?>, comparator: Comparator<Any?>, toIndex: Int): Unit = array.sortWith(comparator, 0, toIndex)

/**
 * Returns a new sorted list and leaves the array unchanged.
 */
public fun v(array: Array<Any?>, comparator: T_2.a): List<Any?> = array.sortedWith(comparator)
