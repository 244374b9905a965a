package app.sizegroup

import app.itemdetail.Size

// Every size row shares the same (null) content type.
object NullKeyFunction : (Size?) -> Size? {
    /**
     * Ignores its argument and always returns null.
     */
    override fun invoke(key: Size?): Size? = null
}
