package app.sizegroup

import app.itemdetail.Size2

// Every size row shares the same (null) content type.
object NullKeyFunction : (Size2?) -> Size2? {
    /**
     * Ignores its argument and always returns null.
     */
    override fun invoke(key: Size2?): Size2? = null
}
