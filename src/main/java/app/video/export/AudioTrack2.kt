/*
 * Turns the audio composition into an encoded muxer track, using two loops that share this
 * object's state. The decoderHolder loop keeps calling feedInput, which fills the encoder's input
 * buffers with PCM read from compositionData at readPosition and stamps each buffer with a time.
 * Once that time reaches endTimeUs, the buffer is flagged end-of-stream. The encoderHolder loop
 * drains the encoder, adds the track when the output format appears, waits for the muxer to start
 * and then writes each data buffer until the end-of-stream buffer comes out. encodeFinished, which
 * that loop sets, also makes feedInput stop queuing.
 */
package app.video.export

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import audio.AudioEncoder
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.media.InputBufferCompat
import ly.img.android.pesdk.backend.decoder.media.OutputBufferCompat
import ly.img.android.pesdk.backend.decoder.sound.AudioCompositionPCMData
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.F_2
import ly.img.android.pesdk.utils.K_2
import ly.img.android.pesdk.utils.V_2
import ly.img.android.pesdk.utils.k_2
import ly.img.android.pesdk.utils.o_2
import ly.img.android.pesdk.utils.z_2
import media.getIntegerFromFormat

/**
 * Reads the mixed audio composition as PCM, encodes it and writes the encoded samples to the [muxer].
 */
class AudioTrack2(
        val stateHandler: StateHandler,
        val muxer: MediaMuxerWrapper,
        /** Encodes the PCM data. */
        val codec: AudioEncoder,
        val startTimeNs: Long,
        val endTimeUs: Long) {

    @Volatile var encodeFinished: Boolean = false
    /**
     * Read only when the encoder reports INFO_TRY_AGAIN_LATER, so a stop takes effect only once no
     * encoded output is ready.
     */
    @Volatile var stopRequested: Boolean = false
    @Volatile var inputEnded: Boolean = false
    /**
     * Ends the decoderHolder loop; it is set only when a second feedInput attempt, made under
     * lock, also returns false while inputEnded holds.
     */
    @Volatile var decodeFinished: Boolean = false
    /**
     * Target stream time handed to feedInput; the decoder loop keeps feeding while
     * lastPresentationTime is below it.
     */
    var nextSampleTime: Long = 0
    val bufferInfo = MediaCodec.BufferInfo()
    /**
     * Stays -1 until the encoder reports its output format; only after that does the encoder loop
     * wait for the muxer to start.
     */
    var trackIndex: Int = -1
    /**
     * End time in nanoseconds of the last queued PCM buffer, which is also the start time of the
     * next one.
     */
    var lastPresentationTime: Long

    val channelCount: Int
    val sampleRate: Int
    val pcmBuffer = k_2<ShortArray>()
    val outputBuffers: OutputBufferCompat
    val inputBuffers: Lazy<InputBufferCompat>

    var readPosition: Long

    val compositionData: AudioCompositionPCMData
    /**
     * The decoder loop holds this lock for its second feedInput attempt and for the decision that
     * follows it.
     */
    val lock = ReentrantLock()
    val decoderHolder = F_2<K_2> {
        val name = "Decoder ${System.nanoTime()}"
        K_2(name) { loop ->
            while (loop.a && !decodeFinished) {
                if (!feedInput(nextSampleTime)) {
                    lock.withLock {
                        // Check again while holding the lock
                        if (!feedInput(nextSampleTime)) {
                            if (inputEnded) {
                                decodeFinished = true
                            } else if (loop.a) {
                                synchronized(loop.c) {
                                    loop.b = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    val encoderHolder = F_2<K_2> {
        val name = "Encoder ${System.nanoTime()}"
        K_2(name) { loop ->
            while (loop.a && !encodeFinished) {
                // Wait for the muxer to start once the track has been added.
                if (!muxer.started && trackIndex != -1) {
                    Thread.sleep(1)
                    continue
                }

                // A timeout of 0 makes dequeueOutputBuffer return at once, so when nothing is
                // ready the loop spins through INFO_TRY_AGAIN_LATER.
                val encoderOutputBufferIndex = codec.codec.dequeueOutputBuffer(bufferInfo, 0)

                when {
                    encoderOutputBufferIndex >= 0 -> {
                        val outputBuffer =
                                outputBuffers.get(encoderOutputBufferIndex)
                                        ?: throw RuntimeException(
                                                "EncoderOutputBuffer $encoderOutputBufferIndex was null.")

                        val presentationTimeUs = bufferInfo.presentationTimeUs

                        // Codec-config and empty buffers are not written; the muxer gets the
                        // configuration through the output format that was added as the track.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && bufferInfo.size != 0) {
                            outputBuffer.position(bufferInfo.offset)
                            outputBuffer.limit(bufferInfo.offset + bufferInfo.size)
                            muxer.writeSampleData(trackIndex, outputBuffer, bufferInfo)
                        }

                        // Release the buffer
                        codec.codec.releaseOutputBuffer(encoderOutputBufferIndex, false)

                        // Checked after the release so that the final buffer still goes back to
                        // the codec. Setting encodeFinished ends this loop and stops feedInput.
                        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            encodeFinished = true
                        }
                    }
                    encoderOutputBufferIndex == MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        if (stopRequested) {
                            loop.a = false
                        }
                    }
                    encoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> {
                        // Do nothing.
                    }
                    encoderOutputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        // Setting trackIndex here makes the check at the top of the loop hold back
                        // output until muxer.started is true.
                        trackIndex = muxer.addTrack(codec.codec.outputFormat)
                    }
                    else -> Log.w(TAG, "unexpected result from audioEncoder.dequeueOutputBuffer: $encoderOutputBufferIndex")
                }
            }
        }
    }

    init {
        // 44100 and 2 are passed as fallbacks for a format without these keys; both results drive
        // readData and the time conversions in feedInput.
        sampleRate = codec.format.getIntegerFromFormat(MediaFormat.KEY_SAMPLE_RATE, 44100)
        channelCount = codec.format.getIntegerFromFormat(MediaFormat.KEY_CHANNEL_COUNT, 2)
        codec.format.getIntegerFromFormat(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_OUT_STEREO)

        outputBuffers = OutputBufferCompat(codec)
        // Input buffers are wrapped on the first feedInput call, while output buffers are wrapped
        // right away.
        inputBuffers = lazy { InputBufferCompat(codec) }

        // The read position starts at a value that z_2.c_2.a derives from sampleRate and
        // startTimeNs, and every readData call then advances it.
        readPosition = z_2.c_2.a(sampleRate, startTimeNs)
        compositionData = AudioCompositionPCMData(stateHandler, false)

        muxer.trackList.add(this)

        // Starting at startTimeNs gives the first queued buffer a timestamp of
        // lastPresentationTime - startTimeNs = 0.
        lastPresentationTime = startTimeNs
    }

    fun feedInput(streamTime: Long): Boolean {
        var didSomething = false

        if (!encodeFinished) {
            try {
                // Waits up to 500000 µs for a free input buffer. On timeout nothing is queued, and
                // only the final comparison decides the result.
                val inputBufferIndex = codec.codec.dequeueInputBuffer(500000)
                if (inputBufferIndex >= 0) {
                    inputBuffers.value.get(inputBufferIndex)
                            ?.order(AudioSource.PCM_BYTE_ORDER)
                            ?.asShortBuffer()
                            ?.let { shortBuffer ->
                                shortBuffer.clear()
                                // capacity counts shorts, because the buffer is viewed as a
                                // ShortBuffer. pcm is sized to match, so put fills the buffer
                                // exactly.
                                val capacity = shortBuffer.capacity()

                                // Reuse the PCM array while its size still matches the input buffer.
                                val holder = pcmBuffer.b
                                val current = pcmBuffer.c
                                holder.b = current != null && current.size == capacity
                                if (holder.b) {
                                    pcmBuffer.c?.let { o_2.a(it) }
                                }
                                var pcm = pcmBuffer.c
                                if (pcm == null || !holder.b) {
                                    if (pcm != null) {
                                        pcmBuffer.a.invoke(pcm)
                                    }
                                    pcm = ShortArray(capacity)
                                    pcmBuffer.c = pcm
                                }

                                // readData fills pcm and returns the new position, from which the
                                // presentation time below is computed.
                                readPosition =
                                        compositionData.readData(
                                                pcm,
                                                readPosition,
                                                sampleRate,
                                                channelCount)
                                shortBuffer.put(pcm).position(0)

                                // This value is compared with endTimeUs converted to nanoseconds.
                                // Reaching or passing the end marks this buffer end-of-stream.
                                val presentationTime = z_2.c_2.b(sampleRate, readPosition)
                                var flags = 0

                                if (presentationTime >= TimeUnit.MICROSECONDS.toNanos(endTimeUs)) {
                                    flags = flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
                                }

                                // Two bytes per 16-bit sample; for example, 2048 shorts make a
                                // 4096-byte packet, which is the whole buffer.
                                val packetSize = pcm.size * 2

                                // The buffer is stamped with the end of the previous buffer, taken
                                // relative to startTimeNs and given in microseconds. For example,
                                // startTimeNs 1,000,000,000 and lastPresentationTime 1,023,000,000
                                // yield 23,000 µs.
                                codec.codec.queueInputBuffer(
                                        inputBufferIndex, 0, packetSize,
                                        V_2.a(lastPresentationTime - startTimeNs, TimeUnit.NANOSECONDS, TimeUnit.MICROSECONDS),
                                        flags)

                                lastPresentationTime = presentationTime
                            }

                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // True while the queued audio still lags streamTime, which tells the decoder loop to
            // feed again at once. It is also computed after a caught exception, from the unchanged
            // lastPresentationTime.
            didSomething = lastPresentationTime < streamTime
        }

        return didSomething
    }

    companion object {
        private const val TAG = "Encoder"

    }
}
