/*
 * Extends ArrayList<String> with helpers for case-converted copies, total character count and
 * packing the elements into a fixed number of space-joined strings.
 */
package text.measure

import java.util.Locale

class StringList : ArrayList<String> {
    constructor() : super()
    constructor(src:Collection<String>) : super(src)
    /**
     * Calls init for each index from 0 until size, in order.
     */
    constructor(size: Int, init:(Int)->String):super(size){for (i in 0 until size) add(init(i))}

    /**
     * Uses the default locale, so output can vary with device settings.
     */
    fun lowerCased() = StringList(size) { this[it].lowercase(Locale.getDefault()) }
    fun upperCased() = StringList(size) { this[it].uppercase(Locale.getDefault()) }
    fun totalLength() = sumOf { it.length }

    // Joins the elements into chunkCount space-separated strings; the first size % chunkCount chunks take one extra element.
    fun splitIntoChunks(chunkCount: Int): ArrayList<String> {
        val result = ArrayList<String>(chunkCount)
        val totalElements = size
        // A chunkCount of zero throws ArithmeticException here.
        val baseChunkSize = totalElements / chunkCount
        val largerChunksCount = totalElements % chunkCount
        var startIndex = 0
        repeat(chunkCount){index->
            val currentChunkSize = if (index < largerChunksCount) baseChunkSize + 1 else baseChunkSize
            val endIndex = minOf(startIndex + currentChunkSize, totalElements)
            var StrCat = ""
            (startIndex until endIndex).forEach {
                StrCat += if(it==startIndex) get(it) else " "+this[it]
            }
            result.add(StrCat)
            startIndex = endIndex
        }
        return result
    }
}
