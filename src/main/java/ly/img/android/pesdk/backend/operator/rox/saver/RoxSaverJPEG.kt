/*
 * Writes the export as a JPEG in one chunk: the cropped region is drawn from the save operation's
 * source into an offscreen texture of the crop's rounded size, then read back into a bitmap and
 * compressed to the save state's URI with the save settings' JPEG quality.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import android.graphics.Bitmap
import app.geometry.MultiRect
import kotlin.math.roundToInt
import ly.img.android.AppEnvironment
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.PhotoEditorSaveSettings
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.opengl.canvas.GlRect
import ly.img.android.opengl.programs.GlProgramShapeDraw
import textures.GlFrameBufferTexture

/**
 * Saves the export as a JPEG with the save settings' quality, in one chunk like the [PngChunkSaver].
 */
internal class RoxSaverJPEG(saveOperation: RoxSaveOperation) : ChunkedSaver(saveOperation) {

  /**
   * Starts at 1×1 and is resized to the crop in each chunk.
   */
  private val saveTexture by GlResource { GlFrameBufferTexture(1, 1) }
  private val shape by GlResource { GlRect() }
  private val drawProgram by GlResource { GlProgramShapeDraw() }

  override fun startExport() {
  }

  override fun startChunkBench() {
  }

  override fun processChunk(chunkIndex: Int): ChunkPhase {
    val cropRect = stateHandler[EditorShowState::class.java].transformCropRect(MultiRect.obtain())
    val sourceTile = requestTile(cropRect)
    // A crop of 1000.4 × 750.6 gives 1000 × 751.
    val width = cropRect.width().roundToInt()
    val height = cropRect.height().roundToInt()
    // Width and height are read first, because the rect goes back to its pool here.
    cropRect.recycle()
    // INIT_PHASE rather than DONE makes the next chunk retry until the source tile is ready.
    if (sourceTile == null) return ChunkPhase.INIT_PHASE

    updatePreviewTexture(sourceTile)
    saveTexture.setSize(width, height)
    saveTexture.bind(0, true)
    try {
      shape.setup(MultiRect.obtainWithInts(0, 0, width, height), null, width, height)
      shape.useProgram(drawProgram)
      drawProgram.texture = sourceTile
      shape.draw()
      shape.disable()
    } finally {
      // Unbinds even when drawing throws.
      saveTexture.unbind()
    }
    // Without a source URI the export ends without writing a file.
    val saveUri = stateHandler[EditorSaveState::class.java].sourceUri ?: return ChunkPhase.DONE
    AppEnvironment.getContext().contentResolver.openOutputStream(saveUri)?.use { stream ->
      Bitmap.createBitmap(saveTexture.createReadback().buffer, width, height, Bitmap.Config.ARGB_8888).apply {
        compress(Bitmap.CompressFormat.JPEG, stateHandler[PhotoEditorSaveSettings::class.java].jpegQuality, stream)
        recycle()
      }
    }
    return ChunkPhase.DONE
  }

  override fun finishingExport() {
  }

  override fun interruptChunkBench() {
  }
}
