/*
 * Orders albums by name. It first compares the sort group of each name's first character using
 * charSortGroup. It then splits both names by state.lazyDelegate.value and compares the pieces
 * pairwise. Pieces that parse as Int compare by value and sort before text pieces. Text pieces are
 * compared by the collator after state.toHalfWidth and root-locale lowercasing.
 */
package album.picker

import android.icu.text.Collator
import app.itemdetail.AlbumData
import java.util.Comparator
import java.util.Locale

/**
 * Custom comparator for natural number sorting supporting both English and Japanese mixed sort
 * Sort order: "numbers → alphabet (ASCII or full-width letters) → other characters"
 */
internal class NaturalOrderComparator(
    private val state: ImagePickerViewModel,
    private val collator: Collator
) : Comparator<AlbumData> {

    override fun compare(o1: AlbumData, o2: AlbumData): Int {
        val s1 = o1.name
        val s2 = o2.name

        // 1. Group sorting (numbers → alphabet → other characters)
        val group1 = charSortGroup(state, s1.firstOrNull() ?: ' ')
        // An empty name is grouped as if it began with a space.
        val group2 = charSortGroup(state, s2.firstOrNull() ?: ' ')
        // Groups are small values from charSortGroup, so the subtraction is safe; for example,
        // group 1 against group 2 gives -1.
        if (group1 != group2) return group1 - group2

        // 2. Natural number comparison within the group
        val parts1 = s1.split(state.lazyDelegate.value)
        val parts2 = s2.split(state.lazyDelegate.value)

        var result = 0
        for (i in 0 until minOf(parts1.size, parts2.size)) {
            val part1 = parts1[i]
            val part2 = parts2[i]
            val num1 = part1.toIntOrNull()
            val num2 = part2.toIntOrNull()

            result = when {
                // Example: "10" against "9" gives 1, so the order follows the numeric value.
                // Pieces beyond Int range fall through to the text comparison.
                num1 != null && num2 != null -> num1.compareTo(num2)
                num1 != null -> -1
                num2 != null -> 1
                else -> {
                    val normalized1 = part1.let { state.toHalfWidth(it) }.lowercase(Locale.ROOT)
                    val normalized2 = part2.let { state.toHalfWidth(it) }.lowercase(Locale.ROOT)
                    val textCompare = collator.compare(normalized1, normalized2)

                    // On a collator tie, a piece containing a full-width letter sorts first;
                    // otherwise String.compareTo breaks the tie.
                    if (textCompare == 0) {
                        val part1HasFullWidth = part1.any { state.isFullWidthLetter(it) }
                        val part2HasFullWidth = part2.any { state.isFullWidthLetter(it) }
                        when {
                            part1HasFullWidth == part2HasFullWidth -> part1.compareTo(part2)
                            part1HasFullWidth -> -1
                            else -> 1
                        }
                    } else {
                        textCompare
                    }
                }
            }
            if (result != 0) return result
        }
        // When all shared pieces tie, the name with fewer pieces sorts first.
        return parts1.size.compareTo(parts2.size)
    }
}
