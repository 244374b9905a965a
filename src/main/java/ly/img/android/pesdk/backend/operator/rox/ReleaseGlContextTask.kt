/*
 * Runnable that releases the GL context of every operation held by the given operator.
 */
package ly.img.android.pesdk.backend.operator.rox

class ReleaseGlContextTask(val operator: RoxOperator) : Runnable {
    override fun run() {
        operator.operations.values.forEach {
            it.releaseGlContext()
        }
    }
}
