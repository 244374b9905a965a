/*
 * Loads every brand and keeps those whose name or kana name contains the query case-insensitively,
 * with hiragana in the query turned into katakana first.
 */
package app.brands

import jp.co.ixralia.fril.model.item.Brands
import java.util.Locale
import java.util.concurrent.CancellationException

class BrandSearchLambda(
    private val query: String?,
    private val repository: BrandRepository
) {

    suspend operator fun invoke(): Result<List<Brands.Brand>> = runCatching {
        val input = query
        var brands = repository.getBrands().getOrThrow().brands
        if (!input.isNullOrEmpty()) {
            // Shift hiragana (U+3041..U+3094) to the matching katakana
            val builder = StringBuilder(input.lowercase(Locale.ENGLISH))
            for (i in 0 until builder.length) {
                val ch = builder[i].code
                // Adding 96 moves a hiragana code to the katakana at the same position, e.g. 12354
                // becomes 12450; other characters stay as they are.
                if (ch in 12353 until 12437) {
                    builder.setCharAt(i, (ch + 96).toChar())
                }
            }
            val filterInput = builder.toString()
            brands = brands.filter { brand ->
                (brand.name?.lowercase(Locale.ENGLISH)?.contains(filterInput) == true) ||
                brand.kanaName?.lowercase(Locale.ENGLISH)?.contains(filterInput) == true
            }.toList()
        }
        brands
    }.onFailure {
        // Cancellation is rethrown, so it is not swallowed into a failed Result.
        if (it is CancellationException) throw it
    }
}
