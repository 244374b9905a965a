/*
 * A node in two linked render chains, one for preview and one for export, where each operation
 * pulls its input by rendering the operation before it. Rendering starts at the tail:
 * render(isPreview) walks to the last node, whose doOperation asks requestSourceAnswer for its
 * source, which renders the previous node in turn. Each node keeps a dirty flag, a cached result
 * and the request that produced it, and reuses them only for preview requests. Values declared
 * through SetupInit are created on the first render and again after onRelease.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.graphics.Bitmap
import android.util.Log
import kotlin.reflect.KProperty
import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import app.editor.state.StateHandlerReceiver
import app.render.RenderAnswer
import app.render.RenderRequest
import app.render.RenderResult
import app.render.RequestParameters
import app.render.RequestSource
import app.render.ReusableResult
import render.AbstractOperator
import gl.GlTexture

abstract class RoxOperation : AbstractOperator(), StateHandlerReceiver {
    /**
     * Set by flagAsDirty and onRelease and cleared when render recomputes; it starts true, so the
     * first render always runs doOperation.
     */
    var isDirty = true

    /**
     * Holds the fields of the last cacheable preview result; render copies them back when
     * isDirtyFor is false.
     */
    var cache = RenderResult.pool.obtain()

    /**
     * The request that produced cache; isDirtyFor compares incoming requests against it.
     */
    var cachedRequest = RenderRequest.pool.obtain()

    var canCache = true
        get() = field && prevOperation?.canCache ?: false

    open fun isDirtyFor(requested: RequestParameters): Boolean {
        // Recompute unless caching is allowed, the node is clean, the request is a preview, a
        // cached answer exists, the request equals cachedRequest and no earlier preview node is
        // dirty for it; the last test recurses back along prevOperation.
        return !canCache || isDirty || !requested.isPreviewMode || (cache.state == RenderAnswer.AnswerState.None) || cachedRequest != requested || prevOperation?.isDirtyFor(requested) ?: false
    }

    private var callback: OperationCallback? = null

    fun setCallback(callback: OperationCallback) {
        this.callback = callback
    }

    var isHeadlessRendered = false

    private val sourceTextureId: Int = -1

    override lateinit var stateHandler: StateHandler

    private var prevOperation: RoxOperation? = null

    var nextOperation: RoxOperation? = null
        set(value) {
            // Linking B after A also sets B's prevOperation to A, which is the link
            // requestSourceAnswer follows for preview requests.
            value?.prevOperation = this
            field = value
        }

    /**
     * Follows nextOperation until null; render(isPreview) uses it to start rendering from the
     * preview tail.
     */
    fun last(): RoxOperation {
        var last = this
        while (true) {
            last = last.nextOperation ?: break
        }
        return last
    }

    private var prevExportOperation: RoxOperation? = null

    var nextExportOperation: RoxOperation? = null
        set(value) {
            // Export counterpart of nextOperation; requestSourceAnswer follows prevExportOperation
            // for non-preview requests.
            value?.prevExportOperation = this
            field = value
        }

    fun lastAtExport(): RoxOperation {
        var last = this
        while (true) {
            last = last.nextExportOperation ?: break
        }
        return last
    }

    /**
     * Read once per instance, when the operation is constructed.
     */
    val uiDensity =
        AppEnvironment.getResources().displayMetrics.density

    /**
     * Factor of the memory consumption of this operation,
     * e.g. every pixel is represented with three floats: 3 * 4 (Float.BYTES).
     *
     * getNecessaryMemory() uses the highest factor of the chain, so a factor never reduces it.
     */
    abstract val estimatedMemoryConsumptionFactor: Float

    /**
     * Folds from this node back to the chain head and keeps the largest factor; for factors 3, 12
     * and 4 the result is 12.
     */
    fun getNecessaryMemory() =
        generateSequence(this) { it.prevOperation }.fold(0f) { acc: Float, roxOperation ->
            maxOf(acc, roxOperation.estimatedMemoryConsumptionFactor)
        }

    /**
     * Filled by SetupInit constructors in the order the delegates are declared; render runs their
     * initializers in that order.
     */
    private val setupBlocks = ArrayList<SetupInit<*>>()

    /**
     * Holds a value that is created by [initializer] when the operation is set up before rendering.
     */
    inner class SetupInit<T : Any>(val initializer: () -> T) {
        // Holds the UnsetValue marker until render assigns the initializer's result.
        var value: Any? = UnsetValue

        init {
            setupBlocks += this
        }

        @Suppress("UNCHECKED_CAST")
        operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
            return value as T
        }

        @Suppress("UNCHECKED_CAST")
        override fun toString() = (value as T).toString()
    }

    private object UnsetValue

    /**
     * Called by render after every SetupInit value has been assigned.
     */
    abstract fun setup()


    /**
     * True at start and after onRelease; render clears it, then runs the initializers and then
     * setup.
     */
    var needSetup: Boolean = true
        private set

    /**
     * Makes the next render rerun the SetupInit initializers and setup and recompute instead of
     * using the cache.
     */
    override fun onRelease() {
        needSetup = true
        isDirty = true
    }

    /**
     * Hook that RoxOperator.onRelease calls on each operation.
     */
    open fun onOperatorReleased() {
    }

    open fun bindStateHandler(stateHandler: StateHandler) {
        this.stateHandler = stateHandler
    }

    /**
     * Returns a fresh pooled result: doOperation fills it, and for cacheable preview requests its
     * fields and the request are saved; otherwise the saved fields are copied into it.
     */
    open fun render(requested: RequestParameters): ReusableResult {
        if (needSetup) {
            needSetup = false
            for (setupBlock in setupBlocks) {
                setupBlock.value = setupBlock.initializer.invoke()
            }
            setup()

        }
        return RenderResult.pool.obtain().apply {
            if (isDirtyFor(requested)) {
                // Cleared before doOperation, so a flagAsDirty call made during doOperation keeps
                // the node dirty for the next render.
                isDirty = false
                doOperation(requested, this)
                if (canCache && requested.isPreviewMode) {
                    cache.also {
                        it.isReusable = isReusable
                        it.state = state
                        it.result = result
                        it.bitmap = bitmap
                    }

                    // Copied into a separate request, because the caller may recycle requested
                    // afterwards, as render(isPreview) does.
                    cachedRequest.copyFrom(requested)

                }
            } else {
                cache.also {
                    isReusable = it.isReusable
                    state = it.state
                    result = it.result
                    bitmap = it.bitmap
                }
            }

        }
    }

    abstract fun doOperation(requested: RequestParameters, result: ReusableResult)

    /**
     * Copies dependOn into a pooled request, lets block change it, renders the source and recycles
     * the request once the texture has been taken.
     */
    fun requestSourceAsTexture(
        dependOn: RequestParameters,
        block: RequestSource.() -> Unit
    ): GlTexture =
        RenderRequest.pool.obtainFrom(dependOn).let {
            block.invoke(it)
            requestSourceAsTexture(it).also { _ ->
                it.recycle()
            }
        }


    fun sourceTextureAsRequested(dependOn: RequestParameters): GlTexture =
        RenderRequest.pool.obtainFrom(dependOn).let {
            requestSourceAsTexture(it).also { _ ->
                it.recycle()
            }
        }

    /**
     * Returns null without rendering when the chain matching the request mode has no previous
     * node; non-preview requests check the export chain.
     */
    fun sourceTextureAsRequestedOrNull(dependOn: RequestParameters): GlTexture? =
        if (hasPrevOperation(!dependOn.isPreviewMode)) RenderRequest.pool.obtainFrom(dependOn).let {
            requestSourceAsTextureOrNull(it).also { _ ->
                it.recycle()
            }
        } else {
            null
        }

    open fun requestSourceAsTexture(requestI: RequestSource): GlTexture =
        requestSourceAnswer(requestI).let {
            it.resultAsTexture().also { _ ->
                it.recycle()
            }
        }

    /**
     * Returns a texture only when the answer reports isDone; the answer is recycled in both cases.
     */
    open fun requestSourceAsTextureIfDone(requestI: RequestSource): GlTexture? {
        return requestSourceAnswer(requestI).let {
            (if (it.isDone()) it.resultAsTexture() else null).also { _ ->
                it.recycle()
            }
        }
    }

    /**
     * Unlike the IfDone variant, this accepts any answer state except None.
     */
    open fun requestSourceAsTextureOrNull(requestI: RequestSource): GlTexture? {
        return requestSourceAnswer(requestI).let {
            (if (it.answerState() != RenderAnswer.AnswerState.None) it.resultAsTexture() else null).also { _ ->
                it.recycle()
            }

        }
    }

    open fun requestSourceAsBitmap(requestI: RequestSource): Bitmap {
        return requestSourceAnswer(requestI).let {
            it.resultAsBitmap().also { _ ->
                it.recycle()
            }

        }
    }

    /**
     * Preview requests go to prevOperation and others to prevExportOperation; when that is null,
     * it logs an error and falls back to prevOperation.
     */
    open fun requestSourceAnswer(
        requestI: RequestSource
    ): RenderAnswer {

        val request = requestI.asRenderRequest()
        val receiver =
            if (request.isPreviewMode) prevOperation else prevExportOperation

        return receiver?.render(request)?.asEditable()
            ?: run {
                Log.e(
                    "Error",
                    "Missing previous operation for \"${javaClass.simpleName}\", please specify a start operation e.g. a loader or a content generator"
                )
                prevOperation!!.render(request).asEditable()
            }
    }

    /**
     * Checks only the link of the chain chosen by isExport.
     */
    fun hasPrevOperation(isExport: Boolean) = isExport && (prevExportOperation != null) || !isExport && (prevOperation != null)

    /**
     * The callback is the owning RoxOperator, which asks its canvas view for a redraw.
     */
    open fun flagAsDirty() {
        isDirty = true
        callback?.onOperationDirty(this)
    }

    override fun toString(): String {
        return "RoxOperation{id=${javaClass.name}}"
    }

    /**
     * Only the tail of the chosen chain issues a request. A call on any other node jumps to the
     * last node, and the tail renders a fresh pooled request with the preview flag, pulling inputs
     * back through the chain, then recycles both the result and the request.
     */
    fun render(isPreview: Boolean) {
        if ((if (isPreview) nextOperation else nextExportOperation) == null) {
            val request = RenderRequest.pool.obtain().also { it.isPreviewMode = isPreview }
            render(request).recycle()
            request.recycle()
        } else {
            if (isPreview) {
                last().render(true)
            } else {
                lastAtExport().render(false)
            }
        }
    }


    interface OperationCallback {
        fun onOperationDirty(operation: RoxOperation)
    }
}
