package app.garravio

import app.itemdetail.Size
import app.itemdetail.SizeGroup
import app.itemdetail.SizeType

suspend fun suggestedNameCoroutine(firstValue: Int?, secondValue: Int?, repository: FrilRepository): Result<String> {
    // A missing id is reported as a failed Result rather than thrown.
    if (firstValue == null || secondValue == null) return kotlin.Result.failure(NullPointerException())
    val result: Result<SizeGroup?> = repository.fetchGrandParentCategory(firstValue)
    if (result.isFailure) {
        return kotlin.Result.failure<String>(result.exceptionOrNull()!!)
    } else {
        val expr = result.getOrThrow()?.sizeTypes.orEmpty().flatMap<SizeType, Size> {
            it.sizes
        }
        val size = expr.filter { size2 ->
            size2.id == secondValue
        }.map<Size, String> {
            it.name
        }
        // When no size group or no size in any size type matches, the empty string is returned as success.
        return kotlin.Result.success(size.firstOrNull() ?: "")
    }
}
