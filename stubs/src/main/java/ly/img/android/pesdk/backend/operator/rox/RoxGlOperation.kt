package ly.img.android.pesdk.backend.operator.rox

import app.render.RenderAnswer
import app.render.RequestParameters
import app.render.ReusableResult
import gl.GlTexture

/**
 * Stand-in for the editor SDK's GL render stage base (its GL layer is not in the tree): setup runs
 * [glSetup], and the texture [doOperation] gives is the stage's result.
 */
abstract class RoxGlOperation : RoxOperation() {

    abstract fun glSetup(): Boolean

    abstract fun doOperation(requested: RequestParameters): GlTexture?

    override fun setup() {
        glSetup()
    }

    override fun doOperation(requested: RequestParameters, result: ReusableResult) {
        result.result = doOperation(requested)
        result.state = RenderAnswer.AnswerState.Done
    }
}
