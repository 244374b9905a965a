/*
 * Exports the edited image or video by driving a chunked saver one piece per render pass; when no
 * export is running, it passes the full-size source through. While EditorSaveState.saving is set,
 * the first pass picks and stores a saver. Each later pass runs one chunk, draws any texture that
 * chunk returns into the preview, and calls flagAsDirty to request another pass until the saver
 * reports it is finished. On finish it releases the bound settings, queues ExportDoneTask when a
 * callback exists, marks gallery entries as no longer pending, dispatches EXPORT_DONE and drops
 * the saver. Companion counters shared by all instances decide whether the saver runs at low
 * priority, and a GL context loss flagged in onRelease is reported to the saver on the next pass.
 */
package ly.img.android.pesdk.backend.operator.rox

import android.content.ContentValues
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.Keep
import app.geometry.MultiRect
import app.geometry.PooledHolder
import app.render.RenderRequest
import app.render.RequestParameters
import tasks.ExportDoneTask
import ly.img.android.AppEnvironment
import ly.img.android.opengl.canvas.GlRect
import gl.GlViewport
import ly.img.android.opengl.programs.GlProgramShapeDraw
import gl.GlTexture
import ly.img.android.pesdk.backend.model.constant.ExportFormat
import ly.img.android.pesdk.backend.model.constant.OutputType
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.SaveSettings
import ly.img.android.pesdk.backend.operator.rox.saver.ChunkedSaver
import ly.img.android.pesdk.backend.operator.rox.saver.PngChunkSaver
import ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverJPEG
import ly.img.android.pesdk.utils.ThreadUtils
import app.editor.state.SettingsList
import java.util.concurrent.atomic.AtomicInteger

@Keep
open class RoxSaveOperation : RoxGlOperation() {
  /**
   * Set by onRelease and consumed at the start of the next doOperation, so a saver that is still
   * stored can recreate its GL resources.
   */
  private var contextLost = false
  /**
   * True from the first saving pass until the saver finishes, so the supervisor workCount is
   * raised once and lowered once per export.
   */
  private var isStarted = false

  // Getter
  private val loadState: LoadState by lazy { stateHandler.getState(LoadState::class) }
  private val showState: EditorShowState by lazy { stateHandler.getState(EditorShowState::class) }

  private val saveState: EditorSaveState by lazy { stateHandler.getState(EditorSaveState::class) }
  private val saveSettings: SaveSettings by lazy { stateHandler.getState(SaveSettings::class) }
  private val editorSaveState: EditorSaveState by lazy { stateHandler.getState(EditorSaveState::class) }

  private val screenShape by SetupInit { GlRect() }
  private val drawToScreenProgram: GlProgramShapeDraw by SetupInit { GlProgramShapeDraw() }

  /**
   * Builds a saver only when none is stored, so one saver lives across many passes and context
   * losses. For video, the saver class is loaded by name, and any failure, such as a missing class
   * or no constructor taking a RoxSaveOperation, falls back to PNG. For images, JPEG or PNG is
   * chosen from the output type, and any other type throws.
   */
  private fun initSaver() {
    if (saveState.chunkedSaver == null) {
      val saver: ChunkedSaver
      if (loadState.sourceType == LoadState.SourceType.VIDEO) {
        saver = try {
          val constructor = Class.forName("ly.img.android.pesdk.backend.operator.rox.saver.RoxSaverVideo").getConstructor(RoxSaveOperation::class.java)
          constructor.newInstance(this) as ChunkedSaver
        } catch (exception: Exception) {
          PngChunkSaver(this)
        }
      } else {
        saver = when (editorSaveState.outputType) {
          ExportFormat.IMAGE_JPEG -> RoxSaverJPEG(this)
          ExportFormat.IMAGE_PNG -> PngChunkSaver(this)
          else -> throw RuntimeException("Can not save unknown format")
        }
      }
      saveState.chunkedSaver = saver
    }
  }

  override fun doOperation(requested: RequestParameters): GlTexture? {
    if (contextLost) {
      contextLost = false
      saveState.chunkedSaver?.onGlContextCreated()
    }

    if (editorSaveState.saving) {
      if (!isStarted) {
        isStarted = true
        if (!isHeadlessRendered) {
          ThreadUtils.glSupervisorInstance.workCount.getAndIncrement()
        }
        initSaver()
      }
      val saver = saveState.chunkedSaver
        ?: throw RuntimeException("Export Saver lost")
      // Low priority needs all three conditions. For example, one low-priority acquire with no
      // background acquire leaves backgroundTaskCount at 0, so the saver keeps normal priority.
      saver.isLowPriority = !showState.isTransforming
        && instancedForceLowPriority.get() > 0
        && backgroundTaskCount.get() > 0

      // A non-null texture is the output of this chunk and is shown as progress.
      saver.doAChunkOfWork()?.let { showTextureInPreview(it) }
      if (saver.isFinished) {
        (saveSettings.boundObject as? SettingsList)?.release()
        editorSaveState.apply {
          callback?.let {
            ThreadUtils.getWorker().addTask(ExportDoneTask(
              this,
              this@RoxSaveOperation.stateHandler,
              getStateOf(LoadSettings::class.java).source,
              sourceUri))
          }

          // Cleared before EXPORT_DONE is dispatched, so the next pass takes the non-saving
          // branch.
          saving = false

          val uri = sourceUri
          val settings = getStateOf(SaveSettings::class)
          // From Android Q on, setting IS_PENDING to 0 makes the MediaStore entry visible. An
          // error is swallowed and does not stop the rest of the finish.
          if (settings.outputTypeValue == OutputType.GALLERY_URI && uri != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              try {
                AppEnvironment.getContext().contentResolver.update(uri, ContentValues().apply {
                  put(MediaStore.Images.Media.IS_PENDING, 0)
                }, null, null)
              } catch (e: Throwable) {
              }
            }
          }
          dispatchEvent("EditorSaveState.EXPORT_DONE", false)
        }
        if (isStarted) {
          isStarted = false
          if (!isHeadlessRendered) {
            ThreadUtils.glSupervisorInstance.workCount.getAndDecrement()
          }
        }
        // Clearing the saver makes the next export build a fresh one in initSaver.
        saveState.chunkedSaver = null
      } else {
        // Requests another render pass so the next chunk runs.
        flagAsDirty()
      }
      return null
    } else {
      // Outside an export, the source is requested at full image size and not in preview mode.
      val request = RenderRequest.pool.obtainFrom(requested)
      request.isPreviewMode = false
      request.setRegion(MultiRect.obtainWithInts(0, 0, showState.getImageRect().width(), showState.getImageRect().height()))
      val texture = requestSourceAsTexture(request)
      request.recycle()
      return texture
    }

  }

  override val estimatedMemoryConsumptionFactor = 0f

  override fun glSetup(): Boolean {
    return true
  }

  override fun onRebound() {
    super.onRebound()
  }

  override fun onRelease() {
    super.onRelease()
    // The next doOperation passes this on to the saver through onGlContextCreated.
    contextLost = true
  }

  /**
   * Draws nothing unless a view is referenced. When destination is null, the shape is set up from
   * MultiRect.obtainFitted, using the crop size and the screen size. When a destination is given,
   * the shape keeps its last setup.
   */
  fun showTextureInPreview(texture: GlTexture, destination: MultiRect? = null) {
    if (showState.viewRef.get() != null) {
      if (destination == null) {
        val holder = PooledHolder.pool.acquire()
        val cropRect = showState.getTransformedCropRect()
        holder.content = cropRect

        val shape = screenShape
        val renderRect = MultiRect.obtainFitted(cropRect.width().toDouble(), cropRect.height().toDouble(),
          showState.screenRect.width().toDouble(),
          showState.screenRect.height().toDouble())
        holder.content = renderRect

        // Flip vertically for drawing to the screen
        renderRect.set(renderRect.left, renderRect.bottom, renderRect.right, renderRect.top)

        // Throws IllegalStateException when no viewport is current.
        shape.setup(renderRect,
          null,
          GlViewport.current?.rect?.width() ?: throw IllegalStateException("No current Viewport"),
          GlViewport.current?.rect?.height() ?: throw IllegalStateException("No current Viewport"))

        holder.recycle()
      }

      val screenShape = screenShape
      val drawToScreenProgram = drawToScreenProgram
      screenShape.useProgram(drawToScreenProgram)
      drawToScreenProgram.texture = texture
      screenShape.draw()
      screenShape.disable()
    }
  }

  companion object {
    /**
     * Both counters are static, so they apply to every instance. Acquire and release calls are
     * expected to come in pairs, because the counters are not clamped.
     */
    private val instancedForceLowPriority = AtomicInteger(0)
    private val backgroundTaskCount = AtomicInteger(0)

    @JvmStatic
    fun acquireBackgroundEncoding() {
      backgroundTaskCount.incrementAndGet()
    }

    @JvmStatic
    fun acquireLowPriorityBackgroundEncoding() {
      // Raises only the forced counter; backgroundTaskCount is left unchanged.
      increaseForcedLowPriority()
    }

    @JvmStatic
    fun backgroundEncodingIsRunning(): Boolean {
      return backgroundTaskCount.get() > 0
    }

    @JvmStatic
    fun releaseBackgroundEncoding() {
      backgroundTaskCount.decrementAndGet()
    }

    @JvmStatic
    fun releaseLowPriorityBackgroundEncoding() {
      decreaseForcedLowPriority()
    }

    @JvmStatic
    fun increaseForcedLowPriority() {
      instancedForceLowPriority.incrementAndGet()
    }

    @JvmStatic
    fun decreaseForcedLowPriority() {
      instancedForceLowPriority.decrementAndGet()
    }
  }

}
