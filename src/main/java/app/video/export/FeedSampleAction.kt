/*
 * Copies one compressed sample into a DecodedTrack's codec input. It shifts the sample's time so
 * that track.startTime becomes zero and flags end-of-stream at track.endTime; startTime and
 * endTime are in nanoseconds, sample times in microseconds.
 */
package app.video.export

import android.media.MediaCodec
import kotlin.jvm.internal.Ref
import ly.img.android.pesdk.backend.decoder.BufferInfo

class FeedSampleAction(private val track: DecodedTrack,
                       private val sampleTime: Ref.LongRef) : (BufferInfo, ByteArray) -> Unit {
    override fun invoke(info: BufferInfo, sampleData: ByteArray) {
        // Waits up to half a second for an input buffer; on timeout the sample is dropped and
        // sampleTime keeps its old value.
        val inputBufferIndex = track.codec.dequeueInputBuffer(500000)
        if (inputBufferIndex >= 0) {
            track.inputBuffers.value
                    .get(inputBufferIndex)
                    ?.let { byteBuffer ->
                        byteBuffer.clear()
                        byteBuffer.put(sampleData)

                        val sampleTime = this.sampleTime
                        val streamSampleTimeUs = info.presentationTimeUs
                        val sampleTimeDiffUs = streamSampleTimeUs - track.startTime / 1000L
                        val streamSampleTimeNs = streamSampleTimeUs * 1000L

                        // Set for every dequeued sample, even one before the start. For example,
                        // startTime 2,000,000,000 ns and a sample at 2,500,000 µs give 500,000,000
                        // ns here and 500,000 µs queued.
                        sampleTime.element = streamSampleTimeNs - track.startTime
                        // Samples before the start time are not fed (their buffer goes back
                        // empty), so the codec only sees times from zero onward.
                        if (sampleTimeDiffUs >= 0) {
                            if (streamSampleTimeNs >= track.endTime) {
                                // The flag is set on the caller's info object, so it remains there
                                // after this call.
                                info.flags = info.flags or MediaCodec.BUFFER_FLAG_END_OF_STREAM
                            }
                            track.codec.queueInputBuffer(inputBufferIndex, 0, sampleData.size, sampleTimeDiffUs, info.flags)
                        } else {
                            track.codec.queueInputBuffer(inputBufferIndex, 0, 0, 0, 0)
                        }

                    }
        }
    }

}
