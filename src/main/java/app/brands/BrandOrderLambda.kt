/*
 * Returns the requested brands in the order of ids, skipping any id that has no matching brand.
 */
package app.brands

import jp.co.ixralia.fril.model.item.Brands

class BrandOrderLambda(
    private val repository: BrandRepository,
    private val ids: Collection<Int>
) {

    suspend operator fun invoke(): Result<List<Brands.Brand>> = repository.requestBrands().map { brands ->
        val allBrands = brands.brands
        val map = HashMap<Int, Int>(ids.size)
        // For ids [7, 3], 7 maps to slot 0 and 3 to slot 1; a repeated id keeps only its last
        // slot.
        ids.forEachIndexed { i, v -> map[v] = i }
        val ordered = ArrayList<Brands.Brand?>(ids.size).apply { repeat(ids.size) { add(null) } }
        for (t in allBrands) {
            val index = map[t.id] ?: continue
            ordered[index] = t
            map -= t.id
            if (map.isEmpty()) break
        }
        ordered.filterNotNull()
    }
}
