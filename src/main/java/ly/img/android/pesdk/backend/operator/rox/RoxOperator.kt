/*
 * Owns one instance per operation class and links those instances into a preview chain and an
 * export chain, in the order given to setOperations. Each instance gets the shared StateHandler,
 * this operator as its dirty callback and the headless flag, and is registered as a state
 * listener. render starts at the head of the chosen chain, and that head's render walks to the
 * tail. A dirty operation triggers a redraw request on the attached LayerCanvasView.
 */
package ly.img.android.pesdk.backend.operator.rox

import editor.layer.canvas.LayerCanvasView
import gl.thread.GLThread
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.ThreadUtils
import render.AbstractOperator

/**
 * Order at setOperations is important, it is the order of the chain.
 */
class RoxOperator @JvmOverloads constructor(
    val stateHandler: StateHandler,
    val headlessRendered: Boolean = false
) : AbstractOperator(), RoxOperation.OperationCallback {

    private var previewHead: RoxOperation? = null

    private var exportHead: RoxOperation? = null

    var updater: LayerCanvasView? = null
    /**
     * Keyed by class, so rebuilding either chain reuses the same instance, and one instance can
     * sit in both chains.
     */
    val operations = mutableMapOf<Class<out RoxOperation>, RoxOperation>()

    override fun onOperationDirty(operation: RoxOperation) {
        updater?.requestRender(false)
    }

    /**
     * Reuses operations that were created before for the same class.
     */
    fun setOperations(operations: Array<Class<out RoxOperation>>, isExport: Boolean) {
        // Clears only the head of the chain being rebuilt; existing operations have their old
        // link in this chain cleared when they are appended again.
        if (isExport) {
            exportHead = null
        } else {
            previewHead = null
        }
        operations.forEach {
            // New operations are created through their no-argument constructor and set up only
            // once, on first use.
            val newOp = this.operations[it] ?: it.newInstance().also { op ->
                op.bindStateHandler(stateHandler)
                op.setCallback(this)
                op.isHeadlessRendered = headlessRendered
                stateHandler.registerListener(op)
                this.operations[it] = op
            }
            if (isExport) {
                newOp.nextExportOperation = null
                exportHead = exportHead?.also { head -> head.lastAtExport().nextExportOperation = newOp } ?: newOp
            } else {
                newOp.nextOperation = null
                // For [A, B, C], A becomes the head, B is appended after A.last() and C after B,
                // giving A->B->C.
                previewHead = previewHead?.also { head -> head.last().nextOperation = newOp } ?: newOp
            }
        }
    }

    override fun onRebound() {
        super.onRebound()

        operations.entries.forEach {
            stateHandler.registerListener(it.value)
        }
    }

    override fun onRelease() {
        // GL resources are released on the GL thread; from any other thread the release is queued,
        // and nothing is queued when getGlThread returns null.
        val onGlThread = Thread.currentThread() is GLThread
        if (onGlThread) {
            operations.values.forEach {
                it.releaseGlContext()
            }
        } else {
            ThreadUtils.getGlThread()
                ?.queueRunnable(ReleaseGlContextTask(this@RoxOperator))
        }

        // Runs immediately, even when the GL release has only been queued.
        operations.values.forEach {
            it.onOperatorReleased()
            stateHandler.unregisterListener(it)
        }

    }

    fun render(isPreview: Boolean) {
        // Throws when setOperations was never called for this mode.
        val operation = (if (isPreview) previewHead else exportHead)
            ?: throw RuntimeException("Operator can't render, because it has no Operations")

        operation.render(isPreview)
    }
}
