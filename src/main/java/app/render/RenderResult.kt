/*
 * A pooled RenderAnswer that a stage fills in. obtain resets the reuse flag and the state, and
 * recycle drops the texture and bitmap before returning the instance to the shared pool.
 */
package app.render

import android.graphics.Bitmap
import app.geometry.ObjectPool
import gl.GlTexture

/** A pooled render result: a stage's texture or bitmap and its answer state. */
class RenderResult : ReusableResult, RenderAnswer {
    override var isReusable = false
    override var state = RenderAnswer.AnswerState.None
    override var result: GlTexture? = null
    override var bitmap: Bitmap? = null

    override fun asEditable(): RenderAnswer = this

    override fun answerState() = state

    /**
     * Throws when no texture was set, including after recycle.
     */
    override fun resultAsTexture(): GlTexture = result ?: throw IllegalStateException("The render result holds no texture")

    override fun resultAsBitmap(): Bitmap = bitmap ?: throw IllegalStateException("The render result holds no bitmap")

    override fun recycle() {
        // Only the references are dropped here; the texture and bitmap themselves are not
        // released.
        result = null
        bitmap = null
        pool.release(this)
    }

    class Pool : ObjectPool<RenderResult>(100, ::RenderResult) {
        /**
         * Together with recycle clearing the payload, every obtained result starts as None with no
         * texture or bitmap.
         */
        fun obtain() = acquire().also {
            it.isReusable = false
            it.state = RenderAnswer.AnswerState.None
        }
    }

    companion object {
        @JvmField
        val pool = Pool()
    }
}
