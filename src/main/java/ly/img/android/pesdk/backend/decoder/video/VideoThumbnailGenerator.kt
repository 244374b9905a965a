package ly.img.android.pesdk.backend.decoder.video

import android.graphics.Bitmap
import android.graphics.Bitmap.Config.ARGB_8888
import android.opengl.GLES20.GL_LINEAR
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import gl.GlReadBuffer
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.utils.EntrySetView
import ly.img.android.pesdk.utils.ResourceBitmapUtils
import ly.img.android.pesdk.utils.ThreadUtils
import ly.img.android.pesdk.utils.ValueHolder
import app.geometry.MultiRect
import app.geometry.Releasable
import operation.AbstractOperator
import texture.GlFrameBufferTexture
import texture.GlVideoTexture
import java.io.Closeable
import java.util.LinkedList
import java.util.TreeMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.concurrent.write
import kotlin.math.max
import kotlin.math.roundToInt

class VideoThumbnailGenerator private constructor() : Releasable {

  inner class GlVideoCapture: AbstractOperator() {

    private val videoTexture = GlVideoTexture().also { it.bindAndSetFilterMode(GL_LINEAR) }
    private val copyTexture = GlFrameBufferTexture(1, 1).also { it.bindAndSetFilterMode(GL_LINEAR) }

    val bufferCache = ValueHolder<GlReadBuffer>()

    fun waitForNextFame(timeInNano: Long) {
      releaseLock.withLock {
        if (isNotReleased) {
          videoTexture.seekToTimeInNanoSecond(timeInNano)
        }
      }
    }

    val presentationTimeInNano get() = videoTexture.presentationTimeInNano

    private var currentVideoSource: VideoSource? = null


    /**
     * This will switch the texture data if needed,
     * so the texture will sample from the given [VideoSource]
     */
    fun ensureSource(source: VideoSource) {
      releaseLock.withLock {
        if (isNotReleased) {
          currentVideoSource = source
          videoTexture.setDataSource(source)
        }
      }
    }

    fun getBitmap(maxWidth: Int, maxHeight: Int): Bitmap? {
      return ThreadUtils.dispatcher.current().call {
        var bitmap: Bitmap? = null
        releaseLock.withLock {
          if (isNotReleased) {
            val scaledSize = intArrayOf(videoTexture.width, videoTexture.height)
            // scale down image to given size
            // If the desired size is bigger then make no scaling
            if (videoTexture.width > maxWidth || videoTexture.height > maxHeight) {
              val aspectRatioSource =
                videoTexture.width / max(maxWidth.toFloat(), 1.0f)
              val aspectRatioTarget =
                scaledSize[1] / max(maxHeight.toFloat(), 1.0f)

              // Fits inside the box on the limiting side. Example: 1920x1080 into 512x512 gives
              // ratios 3.75 and about 2.11, so the width becomes 512 and the height becomes
              // round(1080*512/1920) = 288.
              if (aspectRatioSource >= aspectRatioTarget) {
                val sourceWidth = scaledSize[0]
                scaledSize[0] = maxWidth
                scaledSize[1] = (scaledSize[1] * maxWidth / sourceWidth.toDouble()).roundToInt()
              } else {
                val sourceHeight = scaledSize[1]
                scaledSize[1] = maxHeight
                scaledSize[0] =
                  (scaledSize[0] * maxHeight / sourceHeight.toDouble()).roundToInt()
              }
            }

            val glQuad: MultiRect
            // fix rotation
            if (videoTexture.rotation % 180 != 0) {
              copyTexture.resize(scaledSize[1], scaledSize[0])
              glQuad = MultiRect.obtainWithInts(0, 0, videoTexture.height, videoTexture.width)
            } else {
              copyTexture.resize(scaledSize[0], scaledSize[1])
              glQuad = MultiRect.obtainWithInts(0, 0, videoTexture.width, videoTexture.height)
            }
            copyTexture.drawFrom(videoTexture, glQuad)
            glQuad.recycle()

            val pixelBuffer = copyTexture.copyPixels(bufferCache)
            val javaBuffer = pixelBuffer.nioBuffer

            bitmap = Bitmap.createBitmap(pixelBuffer.width, pixelBuffer.height, ARGB_8888)
            // The buffer is rewound before copying because copyPixelsFromBuffer reads from the
            // current position.
            bitmap!!.copyPixelsFromBuffer(javaBuffer.position(0))
          }
        }
        bitmap
      }
    }

    fun getThumbnail(source: VideoSource, timeInNano: Long, width: Int, height: Int): Bitmap? {
      ensureSource(source)
      waitForNextFame(timeInNano)
      var thumbnail: Bitmap? = getBitmap(width, height)

      // check if the request changed while thumbnail was created
      if (source != currentVideoSource) {
        thumbnail = try {
          getThumbnail(source, timeInNano, width, height)
        } catch (e: Exception) {
          // Give up if the retry fails.
          null
        }
      }
      return thumbnail
    }

    private val releaseLock = ReentrantLock(true)
    var isNotReleased = true
      private set


    /**
     * Holding releaseLock makes any seek, source switch or readback that is in progress finish
     * before the GL textures are released, and later calls see isNotReleased as false.
     */
    override fun onRelease() {
      releaseLock.withLock {
        isNotReleased = false

        // Remove the cached capture reference
        captureCacheLock.withLock {
          captureReference.free()
        }

        videoTexture.releaseGlContext()
        copyTexture.releaseGlContext()
      }
    }
  }

  private var frameProcessorThread: HandlerThread? = null
  private var frameProcessorHandler: Handler? = null
  private val captureCacheLock = ReentrantLock()
  private var captureReference = ValueHolder<GlVideoCapture>() {
    it.freeUp(false)
  }
  private val requestLock = ReentrantLock(true)
  private var requestsPerSource = LinkedList<TreeMap<Long, FrameRequest>>()

  private fun getCaptureInstance(): GlVideoCapture? {
    return captureCacheLock.withLock {
      // The capture is created lazily on the current dispatcher, and the instance is cached until
      // the capture releases itself.
      captureReference.guard {
        value ?: ThreadUtils.dispatcher.current().call {
          GlVideoCapture()
        }?.also { value = it }
      }
    }
  }

  /**
   * Runs on the "video decoder" thread and always returns false. It drains one per-source tree at
   * a time, oldest source first, until no trees remain or no capture can be obtained.
   */
  private val processRequests: (Message) -> Boolean = {
    del@ while (true) {
      val trees = requestLock.withLock {
        requestsPerSource.firstOrNull()
      } ?: break@del

      while (true) {
        val capture = getCaptureInstance() ?: break@del

        val requestEntry = requestLock.withLock {
          val time = capture.presentationTimeInNano
          // Picks the next request at or after the current decoder position so decoding keeps
          // moving forward; it wraps to the earliest time only when nothing lies ahead.
          trees.ceilingEntry(time) ?: trees.firstEntry()
        } ?: continue@del

        val request = requestEntry.value

        val thumbnail = when {
          // Canceled requests are still removed from the tree, but they get the placeholder bitmap
          // and no decoding.
          request.canceled -> ResourceBitmapUtils.NOTHING_BITMAP
          else -> capture.getThumbnail(
            request.videoSource,
            request.timeInNanoseconds,
            request.width,
            request.height,
          ) ?: ResourceBitmapUtils.NOTHING_BITMAP
        }

        // The result is stored and the entry removed under the same lock that requestThumbnail
        // uses, so a request added for the same key after this point is not lost with the finished
        // one.
        requestLock.withLock {
          request.result = thumbnail

          trees.remove(request.timeInNanoseconds)
          if (trees.isEmpty()) {
            requestsPerSource.remove(trees)
          }
        }

        // The callback runs outside requestLock, so a callback may queue new requests without
        // deadlocking.
        if (!request.canceled) {
          request.triggerCallback()
        }
      }
    }

    false
  }

  init {
    frameProcessorThread = HandlerThread("video decoder").also {
      it.start()
      frameProcessorHandler = Handler(it.looper, processRequests)
    }
  }

  private fun triggerProcessing() {
    val handler = frameProcessorHandler ?: return
    // Only one processing message is kept queued, because a single pass drains every pending
    // request.
    if (!handler.hasMessages(0)) {
      handler.sendEmptyMessage(0)
    }
  }


  /**
   * Defines a Thumbnail Request
   *
   * @see VideoThumbnailGenerator.requestThumbnail
   */
  class FrameRequest(
    val videoSource: VideoSource,
    /**
     * Requested Time in nanoseconds
     */
    val timeInNanoseconds: Long,
    width: Int,
    height: Int,
    /**
     * The callback which should called with the thumb if ready
     */
    internal var callback: ((FrameRequest) -> Unit)?,
    /**
     * @suppress
     */
    internal var pairRequest: FrameRequest? = null,
    /**
     * If you need any user data associated with this Request you can store it inside.
     */
    var payload: Long = 0L,
  ): Closeable {

    /**
     * @see close
     */
    var canceled = false
      get() = pairRequest?.let { it.canceled && field } ?: field


    /**
     * The result of the task, also handed over to the pair request
     */
    var result: Bitmap = ResourceBitmapUtils.NOTHING_BITMAP
      set(value) {
        field = value
        // Passes the result on to the pair, so one decode serves both requesters.
        pairRequest?.result = value
      }


    /**
     * The width of the requested frame, or the larger one of its pair request
     */
    val width: Int = width
      get() {
        val pair = pairRequest ?: return field
        // A request that is still live takes the larger size of the pair, so the single bitmap
        // fits both. Once this request is canceled, only the pair's size counts.
        return if (canceled) pair.width else max(pair.width, field)
      }

    /**
     * The height of the requested frame, or the larger one of its pair request
     */
    val height: Int = height
      get() {
        val pair = pairRequest ?: return field
        return if (canceled) pair.height else max(pair.height, field)
      }

    /**
     * Marks this Request as canceled.
     * Should be called once this Thumbnails is not longer required,
     * so the generator does not waste resources
     */
    override fun close() {
      canceled = true
    }

    internal fun triggerCallback() {
      // The pair is notified first. The callback is then cleared so it fires at most once.
      pairRequest?.triggerCallback()
      if (!canceled) {
        callback!!(this)
        callback = null
      }
    }

    /**
     * Identity is only the source plus the time. Size, callback and payload do not take part,
     * which matches the tree key used for merging.
     */
    override fun hashCode(): Int {
      var result = videoSource.hashCode()
      result = 31 * result + timeInNanoseconds.hashCode()
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as FrameRequest

      if (videoSource != other.videoSource) return false
      if (timeInNanoseconds != other.timeInNanoseconds) return false

      return true
    }
  }


  override fun close() = release()
  fun finalize() = internalRelease()

  internal fun internalRelease() {
    captureReference.free()
    frameProcessorThread?.quitSafely()
  }

  override fun release() {
    synchronized(singletonReference) {
      // The last release clears the shared instance under the write lock, and the count is clamped
      // at zero in case release was called too often.
      if (singletonReference.refCount.decrementAndGet() <= 0) {
        singletonReference.rwLock.write {
          singletonReference.refCount.set(0)
          singletonReference.instance = null
        }
      }
    }
  }

  /**
   * Request preview thumbnails from any [VideoSource]
   *
   * @param videoSource the [VideoSource] where the Thumbnail should be generated from
   * @param timeInNanoseconds the time in the video
   * @param thumbnailWidth the desired width of the image in the given [VideoSource]
   * @param thumbnailHeight the desired height of the image in the given [VideoSource]
   * @param payload You can hand over some data here.
   * That data will be stored to [FrameRequest.payload]
   * @param callback the callback which should called with the requested thumb
   */
  @JvmOverloads
  fun requestThumbnail(
    videoSource: VideoSource,
    timeInNanoseconds: Long,
    thumbnailWidth: Int = 512,
    thumbnailHeight: Int = thumbnailWidth,
    payload: Long = 0L,
    callback: (FrameRequest) -> Unit,
  ): Closeable {
    return FrameRequest(
      videoSource,
      timeInNanoseconds,
      thumbnailWidth,
      thumbnailHeight,
      callback,
      payload = payload,
    ).also { requestThumbnail(it) }
  }

  fun requestThumbnail(request: FrameRequest) {
    requestLock.withLock {
      val trees = requestsPerSource.find {
        it.firstEntry()?.value?.videoSource == request.videoSource
      } ?: TreeMap<Long, FrameRequest>().also { requestsPerSource.add(it) }

      // Putting a request under an existing time replaces the old one in the tree. The old request
      // is then chained as this one's pair when the callbacks differ, so both get the result; with
      // the same callback it is simply un-canceled.
      val requestOld = trees.put(request.timeInNanoseconds, request)

      if (requestOld != null) {
        if (requestOld.callback != request.callback) {
          request.pairRequest = requestOld
        } else {
          requestOld.canceled = false
        }
      }
    }

    triggerProcessing()
  }

  companion object {
    private val singletonReference = EntrySetView<VideoThumbnailGenerator>(release = VideoThumbnailGenerator::internalRelease) { VideoThumbnailGenerator() }
    /**
     * Acquire the shared VideoThumbnailGenerator
     */
    fun acquire(): VideoThumbnailGenerator {
      // Every acquire has to be balanced by release or close. Otherwise the shared generator and
      // its decoder thread stay alive.
      return synchronized(singletonReference) {
        singletonReference.refCount.getAndIncrement()
        singletonReference.value
      }
    }
  }
}
