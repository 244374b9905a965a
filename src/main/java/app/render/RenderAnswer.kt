package app.render

import android.graphics.Bitmap
import gl.GlTexture

/** What a stage answers to a request: its texture or bitmap, and whether it is done. */
interface RenderAnswer {
    enum class AnswerState { None, Processing, Done }

    fun answerState(): AnswerState

    fun isDone() = answerState() == AnswerState.Done

    fun resultAsTexture(): GlTexture

    fun resultAsBitmap(): Bitmap

    fun recycle()
}
