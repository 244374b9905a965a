/*
 * Exports the edited video by picking an encoder and feeding it until it finishes, while a loop on
 * the main thread reports progress. startExport works out the output size, frame rate, bitrate and
 * trim range, then builds either a VideoSourceEncoder, which copies a single clip's range
 * directly, or a VideoCompositionEncoder, which is fed the cropped frames one at a time. The chunk
 * callbacks then drive that shared encoder: processChunk drains or feeds it, startChunkBench and
 * interruptChunkBench pause or release it, and finishingExport closes it. If the direct path
 * throws IllegalStateException, fast trim is switched off and the export restarts with the
 * composition encoder.
 */
package ly.img.android.pesdk.backend.operator.rox.saver

import androidx.annotation.Keep

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import gl.GlRect
import gl.GlViewport
import ly.img.android.opengl.programs.GlProgramShapeDraw
import texture.GlTexture
import app.geometry.MultiRect
import app.video.export.VideoCompositionEncoder
import app.video.export.VideoEncoder
import app.video.export.VideoSourceEncoder

import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.state.EditorSaveState
import ly.img.android.pesdk.backend.model.state.EditorShowState
import ly.img.android.pesdk.backend.model.state.LoadSettings
import ly.img.android.pesdk.backend.model.state.LoadState
import ly.img.android.pesdk.backend.model.state.ProgressState
import ly.img.android.pesdk.backend.model.state.TransformSettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.VideoEditorSaveSettings
import ly.img.android.pesdk.backend.model.state.VideoState
import ly.img.android.pesdk.backend.operator.rox.RoxSaveOperation
import ly.img.android.pesdk.utils.ThreadUtils

@Keep
class RoxSaverVideo @Keep constructor(
    saveOperation: RoxSaveOperation
) : ChunkedSaver(saveOperation) {

    /**
     * Each state object is looked up from stateHandler on first use and then kept, so nothing is
     * fetched before the saver runs.
     */
    private val loadState: LoadState by lazy { stateHandler.get(LoadState::class.java) }
    private val showState: EditorShowState by lazy { stateHandler.get(EditorShowState::class.java) }
    private val saveState: EditorSaveState by lazy { stateHandler.get(EditorSaveState::class.java) }
    private val videoState: VideoState by lazy { stateHandler.get(VideoState::class.java) }
    private val trimSettings: TrimSettings by lazy { stateHandler.get(TrimSettings::class.java) }
    private val loadSettings: LoadSettings by lazy { stateHandler.get(LoadSettings::class.java) }
    private val progressState: ProgressState by lazy { stateHandler.get(ProgressState::class.java) }
    private val transformSettings: TransformSettings by lazy { stateHandler.get(TransformSettings::class.java) }
    private val videoSaveSettings: VideoEditorSaveSettings by lazy { stateHandler.get(VideoEditorSaveSettings::class.java) }
    private val videoCompositionSettings: VideoCompositionSettings by lazy { stateHandler.get(VideoCompositionSettings::class.java) }

    /**
     * Set by startExport before any encoder is built, and read again for the bitrate calculation.
     */
    private var exportWidth = 0
    private var exportHeight = 0
    private var exportFPS = 0

    /**
     * Assigned only in startExport, so every chunk callback must run after it; onGlContextCreated
     * checks isInitialized because it may run earlier.
     */
    private lateinit var videoEncoder: VideoEncoder

    /**
     * Holds the last frame drawn to the encoder so interruptChunkBench can pass it to
     * updatePreviewTexture.
     */
    private var previewTexture: GlTexture? = null

    /**
     * Both values are in nanoseconds relative to the trim start and are read by the progress loop;
     * progressDuration is recomputed on each pass.
     */
    var progressTime = 0L
    var progressDuration = 0L

    /**
     * Cleared after the direct encoder fails, so a restarted export never tries fast trim again.
     */
    private var allowFastTrim = true

    var progressUpdateEnabled: Boolean = false
        set(value) {
            // Only a false-to-true change starts the loop. Setting true while it is already
            // running does not post a second loop, and setting false makes the next posted pass
            // stop.
            if (value && !field) {
                // start the update loop
                field = true
                doUpdateProgress()
            } else {
                field = value
            }
        }

    /**
     * Reposts itself on the main thread while progressUpdateEnabled is true. For example, trim
     * start 2 s and end 0 with a 10 s video gives a duration of 8 s, and a zero result is raised
     * to 1.
     */
    private fun doUpdateProgress() {
        if (progressUpdateEnabled) {
            ThreadUtils.runOnMainThread {
                progressDuration = trimSettings.let { trimState ->
                    val startTime = trimState.startTime
                    val endTime = trimState.endTime.let { time -> if (time > 0L) time else videoState.durationInNano }

                    endTime - startTime
                }.coerceAtLeast(1)

                progressState.updateProgress(progressDuration, progressTime)

                doUpdateProgress()
            }
        }
    }


    @Keep
    override fun startExport() {
        // A fixed aspect takes priority. After that comes auto size, which uses the crop rect
        // rounded to whole pixels, and finally the explicit size from the save settings.
        if (transformSettings.resolveAspect().enabled) {
            // Set Export size from the resolveAspect
            exportWidth = transformSettings.resolveAspect().width
            exportHeight = transformSettings.resolveAspect().height
        } else {
            // Auto size will be the output size from the rect
            videoSaveSettings.exportSizeSetting.also {
                if (it.isAuto) {
                    // The current edit rect determines the output size
                    val rect = showState.transformCropRect(MultiRect.obtain())
                    exportWidth = rect.width().roundToInt()
                    exportHeight = rect.height().roundToInt()
                    rect.recycle()
                } else {
                    // Else use the size as it was given
                    exportWidth = it.width
                    exportHeight = it.height
                }
            }
        }

        // A setting of -1 means unset. In that case the source's frame rate is used, and 60 if
        // none can be read.
        exportFPS = videoSaveSettings.exportFrameRateSetting.takeIf { it != -1 }
            ?: loadState.videoSource?.fetchFormatInfo()?.frameRate?.toInt()
                    // If no export FPS is set use the input FPS
                    // If no fps could be extracted use a default of 60
                    ?: 60

        try {
            val parts = videoCompositionSettings.parts
            val outputUri = saveState.sourceUri
                    ?: throw RuntimeException("SaveState outputUri must be set")

            val startTimeUs = trimSettings.startTime
            // An end time of 0 or less means no end trim, so the video duration is used. If that
            // is not positive, the last part's duration is used instead.
            val endTimeUs = trimSettings.endTime.let { endTime ->
                if (endTime > 0) {
                    endTime
                } else {
                    videoState.durationInNano.takeIf { duration -> duration > 0 }
                            ?: parts.last().duration
                }
            }

            // The order is bits per pixel, then a positive fixed bitrate, then the first part's
            // own bits per pixel, then 0.08. For example, 0.08 at 1920x1080 and 30 fps gives
            // 4976640.
            val bitrate = videoSaveSettings.bitsPerPixelSetting?.let { bitsPerPixel ->
                (bitsPerPixel * exportWidth * exportHeight * exportFPS).roundToInt()
            } ?: videoSaveSettings.bitRateSetting.takeIf { it > 0 }
            ?: run {
                var calculatedBitrate = -1
                parts.firstOrNull()
                        ?.videoSource
                        ?.let { videoSource ->
                            val sourceBitRate = videoSource.fetchBitrate()
                            val formatInfo = videoSource.fetchFormatInfo()

                            if (sourceBitRate > 0 && formatInfo != null) {
                                val sourceBitsPerPixel =
                                        sourceBitRate / (formatInfo.size.width * formatInfo.size.height) /
                                                formatInfo.frameRate

                                calculatedBitrate = (sourceBitsPerPixel * exportWidth * exportHeight * exportFPS).roundToInt()
                            }
                        }
                if (calculatedBitrate > 0) {
                    calculatedBitrate
                } else {
                    // Fallback bitrate
                    val fallbackBitsPerPixel = 0.08f
                    (fallbackBitsPerPixel * exportWidth * exportHeight * exportFPS).roundToInt()
                }
            }
            val mimeType = saveState.resolveOutputType().extension

            val keyFrameInterval = videoSaveSettings.iFrameIntervalSetting

            val emptySource = loadState.videoSource?.sourceType == VideoSource.SOURCE_TYPE.EMPTY


            // This local shadows the field, which is why the catch block names the field
            // explicitly. Fast trim also needs the setting to be on, no edits that rule it out,
            // and a non-empty source.
            val allowFastTrim = allowFastTrim && videoSaveSettings.allowFastTrimSetting && !saveState
                .hasChanges(videoSaveSettings.allowFastTrimSetting) && !emptySource

            val keepOriginalRange = trimSettings.keepOriginalRange
            val allowOrientationMatrix = videoSaveSettings.allowOrientationMatrixSetting


            videoEncoder = when {
                // The direct path applies only to a single part. Its range is the trim clamped to
                // that part, so trim 1–5 s on a 0–3 s part becomes 1–3 s.
                parts.size == 1 && allowFastTrim -> {
                    val source = parts[0].videoSource
                    val rotationDegree = loadState.videoSource?.fetchFormatInfo()?.rotation ?: 0
                    val videoStartTime = max(startTimeUs, parts[0].startTime)
                    val videoEndTime = min(endTimeUs, parts[0].endTime)

                    VideoSourceEncoder(
                        source,
                        outputUri,
                        rotationDegree,
                        exportWidth,
                        exportHeight,
                        exportFPS,
                        bitrate,
                        mimeType,
                        videoStartTime,
                        videoEndTime,
                        keyFrameInterval,
                        allowFastTrim,
                        keepOriginalRange,
                        allowOrientationMatrix
                    )
                }
                else -> VideoCompositionEncoder(
                    stateHandler,
                    outputUri,
                    exportWidth,
                    exportHeight,
                    exportFPS,
                    bitrate,
                    mimeType,
                    startTimeUs,
                    endTimeUs,
                    keyFrameInterval,
                    keepOriginalRange,
                    allowOrientationMatrix
                )
            }
        } catch (ex: IllegalStateException) {
            // Restarts without fast trim only once; if the composition path also throws, the
            // exception propagates.
            if (!this@RoxSaverVideo.allowFastTrim) {
                throw ex
            } else {
                // allow no trim fallback
                this@RoxSaverVideo.allowFastTrim = false
                this.startExport()
            }
        }

        // Starts the progress loop only after an encoder exists, including after a restart.
        progressUpdateEnabled = true
    }

    @Keep
    override fun processChunk(iterationStep: Int): ChunkPhase {
        val outputTrimStart = trimSettings.startTime

        // A pass-through encoder does all its work in one call. The loop keeps reading positions
        // until the encoder reports a negative value at the end of the input.
        if (videoEncoder.isPassThrough) {
            try {
                // Encoder returns a negative position if it reached the end of the input file
                // In this case this while loop exits
                while (true) {
                    val position = videoEncoder.decodedPosition
                            .takeIf { position -> position >= 0 }
                            ?: break

                    // Remove start trim from decoded position to correctly update progress
                    progressTime = position - outputTrimStart
                }
            } catch (ex: IllegalStateException) {
                // Failed to export by only using a SourceEncoder
                allowFastTrim = false

                // Try again. allowFastTrim was set to false so next try we will use a VideoCompositionEncoder
                this.startExport()

                // The restart has built a composition encoder, so the next chunk feeds frames
                // instead.
                return ChunkPhase.PROCESSING
            }

            return ChunkPhase.DONE
        } else {
            // Each call encodes one frame. A non-seekable video stops the export and the progress
            // loop.
            if (videoState.isSeekable) {
                val rect: MultiRect = showState.transformCropRect(MultiRect.obtain())

                // Request the cropped frame as a texture
                val texture = requestTile(rect)
                rect.recycle()
                // No texture yet means the frame is not ready, so the saver goes back to its init
                // phase.
                if (texture == null) return ChunkPhase.INIT_PHASE

                previewTexture = texture
                progressTime = videoState.presentationTimeInNano

                /*
                 * Draw the frame to the encoder
                 */
                val pts = -1L // Unspecified
                videoEncoder.drawFrame(texture, pts)
                // Clearing this flag lets the video state move on to the next frame before the
                // following chunk.
                videoState.updateFlag("VideoState.REQUEST_NEXT_FRAME", false)
            } else {
                // cant export because video is not seekable!
                progressUpdateEnabled = false
                return ChunkPhase.DONE
            }
        }

        return ChunkPhase.PROCESSING
    }

    @Keep
    override fun startChunkBench() {
        // Only frame-fed encoders are paused between chunks.
        @Suppress("LiftReturnOrAssignment")
        if (videoEncoder.isPassThrough) {
            // a pass-through encoder is not paused
        } else {
            videoEncoder.pause()
        }
    }

    @Keep
    override fun interruptChunkBench() {
        @Suppress("LiftReturnOrAssignment")
        if (videoEncoder.isPassThrough) {
            // a pass-through encoder is not released
        } else {
            videoEncoder.release()
        }

        // Hands the last encoded frame to the preview, then drops the reference so it is not
        // reused.
        previewTexture?.let { updatePreviewTexture(it) }
        previewTexture = null
    }

    @Keep
    override fun finishingExport() {
        // Closes the encoder before stopping the progress loop, so the final position can still be
        // reported.
        videoEncoder.finish()
        progressUpdateEnabled = false
    }

    /**
     * After a new GL context, a composition encoder gets new objects in its three holders, because
     * objects from the old context cannot be reused.
     */
    override fun onGlContextCreated() {
        super.onGlContextCreated()

        // Give the composition encoder fresh GL objects for the new context
        if (this::videoEncoder.isInitialized) {
            (videoEncoder as? VideoCompositionEncoder)?.run {
                textureRendererHolder.value = GlProgramShapeDraw()
                eglCoreHolder.value = GlViewport(0)
                filterRendererHolder.value = GlRect()
            }
        }
    }
}
