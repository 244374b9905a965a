/*
 * Puts one track into the muxer by one of two paths. pullSample copies compressed samples from the
 * MediaDecoder straight into the muxer, using the trackIndex that startMuxerTrack adds from the
 * decoder's format. The codecHolder loop instead drains the codec's output, adds the track when
 * the format changes and writes each buffer. Both paths share bufferInfo, trackIndex, endOfStream
 * and lastPresentationTime. The codec loop advances lastPresentationTime so that pullSample can
 * skip samples already written. stopAndRelease asks the loop to stop, then stops and releases the
 * codec and the decoder.
 */
package app.video.export

import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
import android.media.MediaCodec.BUFFER_FLAG_KEY_FRAME
import android.util.Log
import java.nio.ByteBuffer
import kotlin.concurrent.read
import ly.img.android.pesdk.backend.decoder.MediaDecoder
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat
import ly.img.android.pesdk.utils.F_2
import ly.img.android.pesdk.utils.K_2

class DecodedTrack(
        val muxer: MediaMuxerWrapper,
        val codec: MediaCodec,
        val startTime: Long,
        val endTime: Long,
        val decoder: MediaDecoder?) {
    var sampleBuffer: ByteBuffer? = null
    @Volatile var endOfStream: Boolean = false
    @Volatile var stopRequested: Boolean = false
    val bufferInfo = MediaCodec.BufferInfo()
    var trackIndex: Int = -1
    /**
     * Nanoseconds of the last buffer the codec loop wrote, or -1 before any. Since -1/1000
     * truncates to 0, at first only negative sample times are skipped.
     */
    var lastPresentationTime: Long = -1
    val outputBuffers: OutputBufferCompat
    val inputBuffers = lazy { InputBufferCompat(codec) }

    fun pullSample(streamTime: Long): Long {
        // Nothing to pull without a decoder; wait until the muxer has started.
        if (decoder == null) return -1
        if (!muxer.started) return 0

        val endSample = -1L
        // Once the track has ended, every call returns -1, the same value as the final return.
        if (endOfStream) return endSample
        var hasToWrite = false
        var local = sampleBuffer
        // The sample buffer is created on the first call only, and only that call requires the
        // pulled sample to be a key frame.
        if (local == null) {
            local = decoder.createSampleBuffer()
            sampleBuffer = local
            hasToWrite = true
        }

        // Skip samples that were already written; the first pulled sample has to be a key frame.
        val lastMicroSec = lastPresentationTime / 1000
        // The do-while pulls at least one sample per call. For example, with lastPresentationTime
        // 2,000,000,999 ns, samples below 2,000,000 µs are skipped unless they carry
        // end-of-stream.
        do {
            decoder.pullNextSampleData(local, bufferInfo)
        } while ((bufferInfo.presentationTimeUs < lastMicroSec && bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM == 0) || (hasToWrite && bufferInfo.flags and BUFFER_FLAG_KEY_FRAME == 0))

        val info = bufferInfo
        val sampleTime = info.presentationTimeUs * 1000L
        // A sample at or past streamTime, or one the decoder flagged, is still written but tagged
        // end-of-stream, and the call returns -1. For example, streamTime 5,000,000,000 ns and a
        // sample at 5,000,000 µs end the track.
        hasToWrite = sampleTime < streamTime
        if (!hasToWrite || info.flags and BUFFER_FLAG_END_OF_STREAM != 0) {
            info.flags = info.flags or BUFFER_FLAG_END_OF_STREAM
            endOfStream = true
            hasToWrite = false
        }
        try {
            muxer.writeSampleData(trackIndex, local, info)
        } catch (error: IllegalStateException) {
            throw IllegalStateException()
        }

        return if (hasToWrite) sampleTime else endSample
    }

    /**
     * Adds the decoder's format as a muxer track once; later calls keep the existing trackIndex.
     * It requires a non-null decoder.
     */
    fun startMuxerTrack() {
        try {
            if (trackIndex < 0) {
                trackIndex = muxer.addTrack(decoder!!.streamingFormat())
            }
        } catch (error: IllegalStateException) {
            throw IllegalStateException()
        }
    }

    val codecHolder = F_2<K_2> {
        val name = "Encoder ${System.nanoTime()}"
        K_2(name) { loop ->
            while (loop.a && !endOfStream) {
                // Wait for the muxer to start once the track has been added.
                if (!muxer.started && trackIndex != -1) {
                    Thread.sleep(1)
                    continue
                }

                val encoderOutputBufferIndex = codec.dequeueOutputBuffer(bufferInfo, 0)
                when {
                    encoderOutputBufferIndex >= 0 -> {
                        val outputBuffer =
                                outputBuffers.get(encoderOutputBufferIndex)
                                        ?: throw RuntimeException(
                                                "EncoderOutputBuffer $encoderOutputBufferIndex was null.")

                        // Converts to nanoseconds and adds 999, so that dividing by 1000 in
                        // pullSample gives back the same microsecond. For example, 1500 µs becomes
                        // 1,500,999 ns.
                        lastPresentationTime = bufferInfo.presentationTimeUs * 1000L + 999L

                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && bufferInfo.size != 0) {
                            outputBuffer.position(bufferInfo.offset)
                            outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                            muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                        }

                        // Release the buffer
                        codec.releaseOutputBuffer(encoderOutputBufferIndex, false)

                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            endOfStream = true
                        }
                    }
                    // With a zero timeout this branch repeats while the codec is idle, and only
                    // here does stopRequested end the loop.
                    encoderOutputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        if (stopRequested) {
                            loop.a = false
                        }
                    }
                    encoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                        // Do nothing.
                    }
                    // Setting trackIndex makes the loop wait at its top until the muxer has
                    // started.
                    encoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        trackIndex = muxer.addTrack(codec.outputFormat)
                    }
                    else -> Log.w(TAG, "unexpected result from audioEncoder.dequeueOutputBuffer: $encoderOutputBufferIndex")
                }
            }
        }
    }

    /**
     * Does nothing unless codecHolder.d is non-null inside codecHolder.f.read. stopRequested is
     * set before the release steps run inside codecHolder.a.
     */
    fun stopAndRelease() {
        val hasInstance = codecHolder.f.read { codecHolder.d != null }
        if (hasInstance) {
            stopRequested = true
            codecHolder.a {
                it.i()
                codec.stop()
                codec.release()
                decoder?.release()
            }
        }
    }

    companion object {
        private const val TAG: String = "Encoder"
    }

    init {
        // Output buffers are wrapped at construction and input buffers on first use; the track
        // also adds itself to muxer.trackList here.
        outputBuffers = OutputBufferCompat(codec)
        muxer.trackList.add(this)
    }
}
