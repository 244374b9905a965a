package registry

import assets.Asset

/**
 * The assets of one config type, in the order they were added.
 */
class AssetRegistry<T : Asset>(val itemType: Class<T>) : ArrayList<T>() {

    /** The asset with this id, or null. */
    fun getById(id: String): T? = firstOrNull { it.id == id }
}
