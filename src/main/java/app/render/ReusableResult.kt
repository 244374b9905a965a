package app.render

import android.graphics.Bitmap
import gl.GlTexture

/** The result a stage fills in; a reusable one may be answered again from the stage's cache. */
interface ReusableResult {
    var isReusable: Boolean
    var state: RenderAnswer.AnswerState
    var result: GlTexture?
    var bitmap: Bitmap?

    fun asEditable(): RenderAnswer

    fun recycle()
}
