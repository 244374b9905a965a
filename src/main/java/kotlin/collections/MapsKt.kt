/*
 * Passes maps to standard library extensions that test emptiness, add entries, list entries as
 * pairs and sort by key, each returning a new result.
 */
@file:JvmName("MapsKt")

package kotlin.collections

import java.util.SortedMap
import java.util.TreeMap

public fun a(map: TreeMap<Any?, Any?>): Boolean = map.none()

/**
 * The returned map takes pair's value for a key that already exists.
 */
public fun b(map: LinkedHashMap<Any?, Any?>, pair: Pair<Any?, Any?>): Map<Any?, Any?> = map.plus(pair)

public fun c(map: Map<Any?, Any?>, pairs: ArrayList<Pair<Any?, Any?>>): Map<Any?, Any?> = map.plus(pairs)

public fun d(map: LinkedHashMap<Any?, Any?>): List<Pair<Any?, Any?>> = map.toList()

public fun <K : Comparable<K>, V> e(map: LinkedHashMap<K, V>): SortedMap<K, V> = map.toSortedMap()
