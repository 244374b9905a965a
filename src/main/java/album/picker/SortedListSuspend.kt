package album.picker

import android.icu.text.Collator
import app.itemdetail.AlbumData

/**
 * Returns a new list; the input is not reordered.
 */
private suspend fun SortedList(list: List<AlbumData>, state: ImagePickerViewModel, collator: Collator): List<AlbumData> {
        return list.sortedWith(NaturalOrderComparator(state, collator))
    }

/**
 * Sort group of a character: 1 for digits, 2 for ASCII or full-width letters, 3 for everything else
 */
internal fun charSortGroup(state: ImagePickerViewModel, c: Char): Int {
    // Digits rank first, ASCII or full-width letters second, all other characters third; this is
    // the first key in NaturalOrderComparator.
    if (c.isDigit()) return 1
    return if (c in 'a'..'z' || c in 'A'..'Z' || state.isFullWidthLetter(c)) 2 else 3
}
