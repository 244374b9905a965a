package app.render

import app.geometry.MultiRect
import app.geometry.ObjectPool

/** A pooled render request; obtain it from [pool] and recycle it after use. */
class RenderRequest : RequestSource {
    override var isPreviewMode = true

    /** The part of the image asked for; null for the whole image. */
    var region: MultiRect? = null
        private set

    fun setRegion(region: MultiRect?) {
        this.region = region?.let { MultiRect.obtainCopy(it) }
    }

    override fun asRenderRequest() = this

    fun copyFrom(other: RequestParameters) {
        isPreviewMode = other.isPreviewMode
        setRegion((other as? RenderRequest)?.region)
    }

    fun recycle() = pool.release(this.also { it.region = null })

    override fun equals(other: Any?) = other is RequestParameters && other.isPreviewMode == isPreviewMode

    override fun hashCode() = isPreviewMode.hashCode()

    class Pool : ObjectPool<RenderRequest>(100, ::RenderRequest) {
        fun obtain() = acquire().also { it.isPreviewMode = true }

        fun obtainFrom(parameters: RequestParameters) = acquire().also { it.copyFrom(parameters) }
    }

    companion object {
        @JvmField
        val pool = Pool()
    }
}
