/*
 * Exports the edited image as one PNG through the chunked saver's steps. startExport must run
 * first: it sets width and height and opens the output stream on the save state's source URI.
 * processChunk then draws the crop-rect tile through the PNG preparation shader into a framebuffer
 * texture of that size, reads the pixels back into an ARGB_8888 bitmap and compresses it to the
 * stream in a single pass. finishingExport closes any stream still held and clears it.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import android.opengl.GLES20
import app.geometry.MultiRect
import java.io.OutputStream
import kotlin.math.min
import kotlin.math.roundToInt
import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import programs.GlProgramPreparePNGData
import textures.GlFrameBufferTexture
import gl.GlTexture

/**
 * The png chunk saver is based on the [ChunkedSaver]
 */
internal class PngChunkSaver(
  saveOperation: RoxSaveOperation,
) : ChunkedSaver(saveOperation) {

  private val showStateLazy = lazy { stateHandler.get(EditorShowState::class.java) }
  private val transformSettingsLazy = lazy { stateHandler.get(TransformSettings::class.java) }
  private val saveStateLazy = lazy { stateHandler.get(EditorSaveState::class.java) }

  /**
   * Output size in pixels, set by startExport and used by processChunk for both the framebuffer
   * and the bitmap; zero until startExport runs.
   */
  private var width: Int = 0
  private var height: Int = 0

  private val prepareTexture by GlResource {
    GlFrameBufferTexture(1, 1).apply {
      filterNearest(GLES20.GL_NEAREST)
    }
  }

  private val colorShiftGlProgram by GlResource {
    GlProgramPreparePNGData()
  }

  private var outputStream: OutputStream? = null

  override fun startExport() {
    val cropRect =
      showStateLazy.value.transformCropRect(MultiRect.obtain())
    // The bounds are the crop size clamped on each axis to the GL max texture size: an 8000x2000
    // crop with a 4096 limit passes bounds of 4096x2000, and a crop within the limit passes its
    // own size.
    val previewScaledCropRect = MultiRect.obtainFitted(
      cropRect.width().toDouble(),
      cropRect.height().toDouble(),
      min(
        cropRect.width().toDouble(),
        GlTexture.MaxSize.maxSize().toDouble()
      ),
      min(
        cropRect.height().toDouble(),
        GlTexture.MaxSize.maxSize().toDouble()
      )
    )

    // A fixed aspect uses its numerator and denominator directly as the pixel width and height,
    // instead of the fitted crop size.
    if (transformSettingsLazy.value.resolveAspect().fixed) {
      width = transformSettingsLazy.value.resolveAspect().numerator
      height = transformSettingsLazy.value.resolveAspect().denominator
    } else {
      width = previewScaledCropRect.width().roundToInt()
      height = previewScaledCropRect.height().roundToInt()
    }

    previewScaledCropRect.recycle()
    cropRect.recycle()
    // Without a source URI no stream is opened, so processChunk still renders but writes nothing.
    val saveUri = saveStateLazy.value.sourceUri ?: return
    outputStream = AppEnvironment.getContext().contentResolver.openOutputStream(saveUri)
  }

  override fun startChunkBench() {
  }

  override fun processChunk(chunkIndex: Int): ChunkPhase {
    val cropRect =
      transformSettingsLazy.value
        .getCropRect(MultiRect.obtain())
    val sourceTile = requestTile(cropRect)
    cropRect.recycle()
    // With no tile yet, this returns INIT_PHASE before any GL work is done.
    if (sourceTile == null) return ChunkPhase.INIT_PHASE

    updatePreviewTexture(sourceTile)
    val saveTex = prepareTexture.apply {
      // Qualified so the saver's computed size is used, not a width or height member of the
      // texture receiver.
      setSize(this@PngChunkSaver.width, this@PngChunkSaver.height)
    }
    try {
      saveTex.bind(0, true)
      colorShiftGlProgram.apply {
        useProgram()
        // The uniform location is looked up once and cached on the program
        if (uniformImageHandle == -1) {
          uniformImageHandle = getUniform("u_image")
        }
        sourceTile.bindTexture(uniformImageHandle, GLES20.GL_TEXTURE0)
        blitToViewPort()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      // Rethrown after logging, so the chunk fails while the finally block still unbinds the
      // texture.
      throw e
    } finally {
      saveTex.unbind()
    }
    // use closes the stream after compressing, so the stream serves a single write;
    // finishingExport closes a stream that was never written and drops the reference.
    outputStream?.use { stream ->

      Bitmap.createBitmap(
        prepareTexture.createReadback().buffer,
        width,
        height,
        Bitmap.Config.ARGB_8888
      ).apply {
        // PNG is lossless, so Android ignores the quality value of 100.
        compress(Bitmap.CompressFormat.PNG, 100, stream)
        recycle()
      }
    }
    return ChunkPhase.DONE
  }

  override fun finishingExport() {
    try {
      // Close errors are logged and not rethrown, and the reference is cleared either way.
      outputStream?.close()
    } catch (e: Exception) {
      e.printStackTrace()
    }
    outputStream = null
  }

  override fun interruptChunkBench() {
  }
}
