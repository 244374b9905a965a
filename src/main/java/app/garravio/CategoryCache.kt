package app.garravio

import app.itemdetail.Category
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the categories saved into it, by id, for [TTL_MILLIS]; [load] gives the current category
 * list, and work on the cache runs on [scope].
 */
class CategoryCache(
    private val load: suspend () -> Result<List<Category>>,
    val scope: CoroutineScope,
) {
    private val entries = ConcurrentHashMap<Int, Pair<Category, Long>>()

    fun save(category: Category) {
        entries[category.id] = category to System.currentTimeMillis()
    }

    /**
     * Drops the entries saved more than [TTL_MILLIS] ago and, when the list loads, those whose
     * category is no longer in it.
     */
    suspend fun evictExpired() {
        val limit = System.currentTimeMillis() - TTL_MILLIS
        entries.values.removeIf { (_, savedAt) -> savedAt < limit }
        load().onSuccess { categories -> entries.keys.retainAll(categories.map { it.id }.toSet()) }
    }

    companion object {
        const val TTL_MILLIS = 24 * 60 * 60 * 1000L
    }
}
