package app.garravio

import app.itemdetail.Category
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads categories and size groups from the initial data endpoint. The pending request is kept
 * on the repository and cleared again when loading fails.
 */
class CategoryLoadLambda(private val repository: CategoryRepository) {

    suspend operator fun invoke(): Result<Pair<List<Category>, List<OutletPageItem.SizeGroup>>> {
        return coroutineScope {
            launchFetch()
        }
    }

    private suspend fun CoroutineScope.launchFetch(): Result<Pair<List<Category>, List<OutletPageItem.SizeGroup>>> {
        // The fetch runs as a child of this scope, so cancelling the caller also cancels the
        // request.
        val deferred = async {
            fetchInitialData()
        }
        // Stored before awaiting, so other readers of the repository can share the in-flight
        // request instead of starting another.
        repository.categoryCache = deferred
        return deferred.await()
    }

    private suspend fun fetchInitialData(): Result<Pair<List<Category>, List<OutletPageItem.SizeGroup>>> {
        return runCatching {
            val response = repository.apiService.getInitialData()
            // Maps each response entry field by field into the app's Category model.
            val categories = response.categories.map { Category(it.id, it.name, it.kanaName, it.imageUrl, it.sizeGroupId, it.grandParentId, it.parentId, it.childIds) }
            val sizeGroups = response.sizeGroups.map { CategoryRepository.SizeGroupMapper.toSizeGroup(it) }
            categories to sizeGroups
        }.onFailure {
            // Clearing the stored request on any failure lets the next load retry rather than
            // reuse a failed result.
            repository.categoryCache = null
            // cancellation keeps propagating instead of being returned as a failure
            if (it is CancellationException) {
                throw it
            }
        }
    }
}
