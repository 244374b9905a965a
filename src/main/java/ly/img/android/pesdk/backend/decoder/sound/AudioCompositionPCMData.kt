/*
 * Mixes the audio of a video composition into an interleaved short buffer. For each clip in the
 * composition's part list, it maps the requested sample index into that clip's trimmed range,
 * reads from a per-clip reader and mixes the result in. It then adds an optional overlay track,
 * read at an offset given by the overlay playback time. Per-clip readers are cached in a map under
 * a fair lock until release or clearUnusedPcmCache drops them. readData and getBufferFillRate both
 * take the part list read lock while they walk the clips.
 */
package ly.img.android.pesdk.backend.decoder.sound

import android.util.Log
import audio.AudioMixer
import composition.SelectedVideoClip
import java.io.IOException
import kotlin.math.max
import kotlin.math.min
import ly.img.android.pesdk.backend.model.config.AudioTrackAsset
import ly.img.android.pesdk.backend.model.state.AudioOverlaySettings
import ly.img.android.pesdk.backend.model.state.TrimSettings
import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings
import ly.img.android.pesdk.backend.model.state.manager.StateHandler
import ly.img.android.pesdk.utils.AudioPCMData
import ly.img.android.pesdk.utils.EntrySetView
import ly.img.android.pesdk.utils.PCMAudioData
import ly.img.android.pesdk.utils.ValueHolder
import app.editor.state.StateHandlerReceiver

/**
 * autoPreBuffer only affects the overlay reader; clip readers are always created with true as
 * their second argument.
 */
open class AudioCompositionPCMData(
    override var stateHandler: StateHandler,
    autoPreBuffer: Boolean = false
) : AudioPCMData, StateHandlerReceiver {

    private val videoCompositionSettingsLazy = lazy {
        this.stateHandler.getStateOf(VideoCompositionSettings::class.java)
    }

    /**
     * The settings below are resolved lazily from whichever stateHandler is set at first access,
     * so rebinding after that does not change settings already fetched.
     */
    open fun bindStateHandler(stateHandler: StateHandler) {
        this.stateHandler = stateHandler
    }

    val videoCompositionSettings by videoCompositionSettingsLazy

    private val audioOverlaySettingsLazy = lazy {
        this.stateHandler.getStateOf(AudioOverlaySettings::class.java)
    }
    val audioOverlaySettings by audioOverlaySettingsLazy
    private val trimSettingsLazy = lazy {
        stateHandler.getStateOf(TrimSettings::class.java)
    }

    val trimSettings by trimSettingsLazy

    // PCM data per video clip
    private val pcmCaches = HashMap<Any, PCMAudioData>()
    /**
     * The lock is fair, so waiting threads acquire it in arrival order; it is reentrant, so code
     * already holding it can still call getPcm.
     */
    private val cachesLock = java.util.concurrent.locks.ReentrantLock(true)

    /**
     * Converts the clip's trim start time to a sample index at sampleRate; lastIndex does the same
     * for the trim end.
     */
    private fun firstIndex(clip: SelectedVideoClip, sampleRate: Int) =
        PCMAudioData.refVelocity.getSampleIndexAtTime(sampleRate, clip.trimStart())

    private fun lastIndex(clip: SelectedVideoClip, sampleRate: Int) =
        PCMAudioData.refVelocity.getSampleIndexAtTime(sampleRate, clip.trimEnd())

    private fun indexShiftOf(clip: SelectedVideoClip, sampleRate: Int) =
        PCMAudioData.refVelocity.getSampleIndexAtTime(sampleRate, clip.timeShift())

    /**
     * Check and insert happen under cachesLock, so two threads asking for the same uncached clip
     * get one shared reader rather than two; the map is keyed by the clip object itself.
     */
    private fun getPcm(clip: SelectedVideoClip): PCMAudioData {
        cachesLock.lock()
        try {
            val audio = pcmCaches[clip]
            if (audio == null) {
                Log.i(
                    "audio",
                    "create PCM fetch this " + clip.audioSource().fetchMetadata().title
                )
                return PCMAudioData(
                    clip.audioSource(),
                    true
                ).also {
                    pcmCaches[clip] = it
                }
            }
            return audio
        } finally {
            cachesLock.unlock()
        }
    }

    /**
     * The cached readers are released and dropped here; getPcm creates a new one on next use.
     */
    fun clearUnusedPcmCache() {
        cachesLock.lock()
        try {
            pcmCaches.forEach { it.value.release() }
            pcmCaches.clear()
        } finally {
            cachesLock.unlock()
        }
    }

    /**
     * Built from a factory for the current overlay source, a check that is true when the held
     * reader's source differs from the current overlay source, and a callback that releases a
     * dropped reader.
     */
    private val audioOverlayPcm: EntrySetView<PCMAudioData> = EntrySetView(
        {
            audioOverlay?.audioSource?.let {
                PCMAudioData(
                    it,
                    autoPreBuffer
                )
            }
        },
        {
            it?.source != audioOverlay?.audioSource
        },
        { it?.release() }
    )

    /**
     * Read from the settings on each access, so the EntrySetView check compares against the
     * current overlay.
     */
    val audioOverlay: AudioTrackAsset?
        get() = audioOverlaySettings.audioOverlay

    /**
     * Returns startIndex advanced by whole frames, e.g. a buffer of 2048 shorts with 2 channels
     * gives startIndex + 1024.
     */
    @Throws(IOException::class)
    override fun readData(
        buffer: ShortArray,
        startIndex: Long,
        destinationSampleRate: Int,
        destinationOutputChannelCount: Int
    ): Long {
        val volume = audioOverlaySettings.volume
        // The overlay position inside the mix uses the playback time, the same as the branch at
        // volume 1 or more and getBufferFillRate.
        // The read lock stays held for the whole mix, so the part list cannot change between the
        // clip loop and the overlay read; it is always released in finally, even when a read
        // throws IOException.
        videoCompositionSettings.partListLock.readLock().lock()
        try {
            val allParts = videoCompositionSettings.parts

            // Below volume 1, clips and overlay are mixed together; otherwise only the overlay is
            // written straight into buffer and no clip is read.
            if (volume < 1f) {
                // Each clip and the overlay are read into this scratch array from mixBufferCache
                // before being mixed into buffer.
                val zeroFilled = mixBufferCache.setIfIsNotSameSize(buffer.size)
                //Read audio tracks
                allParts.forEach { clip ->
                    val start = firstIndex(clip, destinationSampleRate)
                    val end = lastIndex(clip, destinationSampleRate)
                    // Example: start 1000, end 5000, shift 200 and startIndex 500 give clipStart
                    // 300 and index 1300, so reading begins at 1300; startIndex 100 gives index
                    // 900, which is below start, so the clip is skipped.
                    val clipStart = startIndex - indexShiftOf(clip, destinationSampleRate)
                    val index = start + clipStart
                    if (index in start..end) {
                        getPcm(clip).readData(
                            zeroFilled,
                            index,
                            destinationSampleRate,
                            destinationOutputChannelCount
                        )
                        AudioMixer.mixSamples(buffer, zeroFilled, 0f)
                    }
                }
                //Read audio track
                if (volume >= -1f) {
                    // The overlay is read at startIndex plus the playback time converted to
                    // samples, e.g. a playback time mapping to 44100 samples with startIndex 0
                    // reads from 44100.
                    audioOverlayPcm.value?.let {
                        it.readData(
                            zeroFilled,
                            startIndex + PCMAudioData.refVelocity
                                .getSampleIndexAtTime(
                                    destinationSampleRate,
                                    audioOverlaySettings.playbackTime
                                ),
                            destinationSampleRate,
                            destinationOutputChannelCount
                        )
                        AudioMixer.mixSamples(buffer, zeroFilled, volume)
                    }
                }
            } else {
                audioOverlayPcm.value?.readData(
                    buffer,
                    startIndex + PCMAudioData.refVelocity
                        .getSampleIndexAtTime(
                            destinationSampleRate, audioOverlaySettings.playbackTime
                        ),
                    destinationSampleRate,
                    destinationOutputChannelCount
                )
            }
        } finally {
            videoCompositionSettings.releaseReadLock()
        }
        return (startIndex + buffer.size / destinationOutputChannelCount)
    }

    /**
     * Returns the lowest fill rate among the clips still ahead and the overlay, capped at 1 when
     * none of them applies.
     */
    open fun getBufferFillRate(
        startIndex: Long,
        minIndex: Long,
        destinationSampleRate: Int
    ): Float {
        var minimum = 1f
        videoCompositionSettings.partListLock.readLock().lock()
        try {
            val allParts = videoCompositionSettings.parts
            val nextBufferIndex = PCMAudioData.refVelocity
                .getSampleIndexAtTime(destinationSampleRate, minIndex)
            allParts.forEach { clip ->
                val index = nextBufferIndex - indexShiftOf(clip, destinationSampleRate)
                val start = firstIndex(clip, destinationSampleRate)
                val end = lastIndex(clip, destinationSampleRate)

                // Clips whose trim end is at or before the index are done and do not lower the
                // minimum; for the others, the index is raised to the trim start so a clip that
                // has not started yet is checked from its first sample.
                if (index < end) {
                    minimum = min(
                        minimum,
                        getPcm(clip).getBufferFillRate(
                            startIndex, max(index, start),
                            destinationSampleRate
                        )
                    )
                }
            }

            val offset = audioOverlaySettings.playbackTime
            val offsetIndex = PCMAudioData.refVelocity
                .getSampleIndexAtTime(destinationSampleRate, offset)
            val audioTrackPCM = audioOverlayPcm.value
            audioTrackPCM?.also {
                minimum = min(
                    minimum,
                    it.getBufferFillRate(
                        startIndex, max(nextBufferIndex - offsetIndex, 0L),
                        destinationSampleRate
                    )
                )
            }
            return minimum
        } finally {
            videoCompositionSettings.releaseReadLock()
        }
    }

    /**
     * Clears the scratch buffer holder and invalidates the overlay entry, which runs its release
     * callback, before dropping the clip readers.
     */
    override fun release() {
        mixBufferCache.clear()
        EntrySetView.invalidate(audioOverlayPcm)
        // Every cached clip reader is released before the map is emptied; like getPcm, this
        // happens while holding cachesLock.
        cachesLock.lock()
        try {
            pcmCaches.forEach { it.value.release() }
            pcmCaches.clear()
        } finally {
            cachesLock.unlock()
        }
    }

    /**
     * Closing is the same as release.
     */
    override fun close() {
        this.release()
    }

    private var mixBufferCache = ValueHolder<ShortArray>()
}
