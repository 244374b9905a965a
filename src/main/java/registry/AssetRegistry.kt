package registry

import assets.Asset
import java.util.concurrent.locks.ReentrantLock

/**
 * The assets of one config type, in the order they were added.
 */
class AssetRegistry<T : Asset>(val itemType: Class<T>) : ArrayList<T>() {

    /** Held by a caller that replaces the assets. */
    val lock = ReentrantLock()

    /** The asset with this id, or null. */
    fun getById(id: String): T? = firstOrNull { it.id == id }
}
