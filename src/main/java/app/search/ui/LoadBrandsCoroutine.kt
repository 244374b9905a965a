/*
 * Loads brand records for the given ids through the master data repository and returns them as
 * ItemBrand values in brandIds order. Every failure is caught; non-cancellation errors are logged
 * and the result is null.
 */
package app.search.ui

import logging.Logger
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

class LoadBrandsCoroutine(
    private val repository: SizeSearchDependencies,
    private val brandIds: List<Int>
) : suspend (CoroutineScope) -> List<ItemBrand>? {
    override suspend operator fun invoke(coroutineScope: CoroutineScope): List<ItemBrand>? {
        val result = runCatching {
            
                val brands = repository.masterDataRepository.insertAll(brandIds).getOrThrow()

                // Keyed by id for direct lookup; if the response holds one id twice, the later
                // record wins.
                val brandMap: Map<Int, Brands.Brand> = brands.asSequence().map { it.id to it }.toMap()
                val list: MutableList<ItemBrand> = ArrayList()
                // Walking brandIds rather than the response keeps the caller's order; missing ids
                // are skipped and repeated ids repeat, so [5, 9, 5] with only 5 found gives two
                // brands.
                for (id in brandIds) {
                    val brand = brandMap[id]
                    val itemBrand = if (brand == null) null else ItemBrand(brand.id, brand.name.orEmpty(), brand.kanaName.orEmpty())
                    if (itemBrand != null) {
                        list.add(itemBrand)
                    }
                }
                list
            
        }
        val exceptionOrNull = result.exceptionOrNull()
        // Cancellation is not reported
        if (exceptionOrNull != null && exceptionOrNull !is CancellationException) {
            Logger.log(exceptionOrNull)
        }
        return result.getOrNull()
    }
}
