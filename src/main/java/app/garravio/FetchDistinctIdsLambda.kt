/*
 * Collects the size groups used by the category whose id equals limit, or by any category with it
 * as parent or grandparent, and returns them as a Result.
 */
package app.garravio

import app.itemdetail.SizeGroup
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class FetchDistinctIdsLambda(
    private val limit: Int,
    private val repository: FrilRepository
) : suspend (CoroutineScope) -> kotlin.Result<List<SizeGroup>> {
    override suspend fun invoke(scope: CoroutineScope): kotlin.Result<List<SizeGroup>> {
        return try {
            // A limit of 0 returns an empty list without calling the repository.
            if (limit == 0) {
                Result.success(emptyList())
            } else {
                // getOrThrow turns a failed repository Result into an exception that the catch
                // below converts back into a failure.
                val categories = repository.getAllCategories().getOrThrow()
                // Positive size group ids of the category itself and of the categories below it
                val ids = categories.filter { category ->
                    category.id == limit || category.parentId == limit || category.grandParentId == limit
                }
                    .map { it.sizeGroupId }
                    .filter { it > 0 }
                    .distinct()
                val sizeGroups = repository.getAllSizeGroups().getOrThrow()
                // Size groups keep repository order; for example, collected ids [3, 3, 0] reduce
                // to [3], so only group 3 is returned.
                Result.success(sizeGroups.filter { it.id in ids })
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels instead of ending as a
            // failure Result.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
