/*
 * Passes numbers and ranges to standard library clamping and progression helpers, which are all
 * pure.
 */
@file:JvmName("RangesKt")

package kotlin.ranges

import bounds.ComparableBound

import kotlin.SinceKotlin

/**
 * Negative values become 0, e.g. -5 gives 0.
 */
public fun a(value: Long): Long = value.coerceAtLeast(0)

public fun b(value: ComparableBound, minimumValue: ComparableBound): Comparable<ComparableBound> = value.coerceAtLeast(minimumValue)

/**
 * 15 in 0..10 gives 10; an empty range throws IllegalArgumentException.
 */
public fun c(value: Int, range: IntRange): Int = value.coerceIn(range)

public fun d(value: Long, range: LongRange): Long = value.coerceIn(range)

@SinceKotlin("1.1")
public fun e(value: Float, range: ClosedFloatingPointRange<Float>): Float = value.coerceIn(range)

public fun f(range: IntRange): IntProgression = range.reversed()

/**
 * step must be positive: 1..10 with step 3 gives 1, 4, 7, 10.
 */
public fun g(step: Int, range: IntRange): IntProgression = range.step(step)
