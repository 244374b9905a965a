package app.garravio

import app.itemdetail.SizeGroup

/**
 * Uses binary search by id, so the loaded list must already be sorted by id ascending or a present
 * group can be missed.
 */
suspend fun findItemByIndexCoroutine(repository: FrilRepository, targetValue: Int): Result<SizeGroup> {
    val result = repository.getAllSizeGroups()
    if (result.isSuccess) {
        val list = result.getOrThrow()
        // Falls back to EMPTY when no group with the id is found
        val index = list.binarySearchBy(targetValue) { it.id }.let {
            if (it in 0 until list.size) list[it] else SizeGroup.EMPTY
        }
        return Result.success(index)
    } else {
        // A failed Result always carries an exception, so the non-null assertion cannot throw
        // here.
        return Result.failure(result.exceptionOrNull()!!)
    }
}
