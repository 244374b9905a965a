/*
 * Keeps the ordered list of video clips that makes up the composition, guarded by one fair
 * read/write lock. The list's setting delegate takes that lock through four callbacks, and each
 * clip takes it when following its neighbour links. getPartAt and findPartIndex map a time to a
 * clip by summing clip durations against the window from TrimSettings. syncVideoSource and
 * onRestored fill the list with a single clip covering the loaded source when needed. Each
 * VideoPart holds its own trim range and derives its start from the clip before it; a trim write
 * calls back into the settings to recompute the cached length and reset trimming.
 */
package ly.img.android.pesdk.backend.model.state

import videocomposition.AdHandle
import videocomposition.PartChangeListener
import videocomposition.SelectedVideoClip
import android.os.Parcel
import android.os.Parcelable
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import ly.img.android.ToolType
import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.backend.model.constant.RevertStrategy
import ly.img.android.pesdk.backend.model.state.manager.ImglySettings
import ly.img.android.pesdk.utils.DataSourceArrayList
import ly.img.android.pesdk.utils.MathUtils
import ly.img.android.pesdk.utils.WeakCallSet
import weakref.WeakHolder

/**
 * Managed main video composition
 */
open class VideoCompositionSettings(parcel: Parcel?) : ImglySettings(parcel) {
    /**
     * Resolved on first use; updateVideoTimes and onRestored write the cached total duration into
     * it.
     */
    private val videoState: VideoState by lazy { getStateOf(VideoState::class.java) }
    /**
     * Its start and end times give the window that findPartIndex searches, and
     * updateVideoTimes(true) resets them.
     */
    private val trimSettings: TrimSettings by lazy { getStateOf(TrimSettings::class.java) }
    /**
     * The four lock functions passed here let the delegate hold partListLock around its own reads
     * and writes of the list.
     */
    val videosValue: DataSourceArrayList<SelectedVideoClip>
        by ImglySettings.ValueDelegate(
            DataSourceArrayList(0),
            DataSourceArrayList::class.java,
            RevertStrategy.NONE,
            true,
            emptyArray(),
            null,
            ::acquirePartListReadLock,
            ::releasePartListReadLock,
            ::acquirePartListWriteLock,
            ::releasePartListWriteLock
        )

    /**
     * Fair and reentrant, so getPartAt can hold the read lock while findPartIndex takes it again.
     */
    private val partListLock = ReentrantReadWriteLock(true)

    /**
     * While true, syncVideoSource runs even when a first clip exists. It stays set if no source is
     * loaded, because the early return skips the reset.
     */
    var dirty = false

    constructor() : this(null)

    final override fun isToolEnabled(): Boolean = supports(ToolType.COMPOSITION)

    /**
     * For example, a single untrimmed clip of the loaded source gives false, while two clips, a
     * different source or a trim gives true.
     */
    final override fun hasChanges(): Boolean {
        val mainAudio = getStateOf(LoadState::class.java).videoSource
        val video0 = videosValue.firstOrNull()
        return videosValue.size > 1 ||
                (video0 != null && (video0.source() != mainAudio || video0.isModified()))
    }

    /**
     * Returns the part at the given time in nanoseconds
     * @param skip Skip the indicated number of clips forwards or backwards
     */
    fun getPartAt(
        time: Long,
        skip: Int = 0,
        loop: Boolean = false,
        ignoreTrim: Boolean = false
    ): SelectedVideoClip? {
        partListLock.read {
            val index = findPartIndex(time, skip, loop, ignoreTrim)
            return videosValue.getOrNull(index)
        }
    }

    /**
     * Returns the index of the part at the given time, or -1 if there is none
     */
    private fun findPartIndex(time: Long, skip: Int, loop: Boolean, ignoreTrim: Boolean): Int {
        // With loop off, a time outside trimStart..trimDuration gives -1. With loop on, the time
        // wraps into the window: trimStart 2, trimDuration 10 and time 13 give window 8, then (11
        // % 8 + 8) % 8 = 3, so timeLoop is 5.
        return partListLock.read {
            var mostRightIndex = -1
            var leftIndex = -1
            var rightIndex = -1
            var partStartTime = 0L
            val trimStart = if (ignoreTrim) 0L else trimSettings.startTime
            val trimEnd: Long? = trimSettings.endTime.takeIf { !ignoreTrim && it >= 0L }
            val trimDuration = trimEnd ?: videosValue.lastOrNull()?.endTime()?.minus(videosValue.firstOrNull()?.startTime() ?: 0L) ?: 0L

            val timeLoop = if (loop) {
                val windowLength = (trimDuration - trimStart).coerceAtLeast(1L)
                val timeAfterTrim = ((time - trimStart) % windowLength + windowLength) % windowLength
                timeAfterTrim + trimStart
            } else {
                time.takeIf { it in trimStart..trimDuration } ?: return -1
            }

            // The iterator and index advance together, and partStartTime sums the earlier
            // durations, so it is the start of the current part. leftIndex is the first part
            // ending at or after trimStart, rightIndex the last one starting by trimDuration, and
            // mostRightIndex the last one starting by timeLoop.
            val iterator = videosValue.iterator()
            for (index in videosValue.indices) {
                val part = iterator.next()
                if (part.endTime() >= trimStart && leftIndex == -1) {
                    leftIndex = index
                }
                if (partStartTime <= trimDuration) {
                    rightIndex = index
                }
                if (partStartTime <= timeLoop) {
                    mostRightIndex = index
                }
                partStartTime += part.duration()
            }

            if (mostRightIndex < 0) {
                return -1
            }

            // When looping, the skip wraps inside leftIndex..rightIndex: left 1, right 3,
            // mostRight 3 and skip 1 give size 3 and (3 + 1 - 1) % 3 = 0, which is index 1.
            val skipIndex: Int = if (loop) {
                val size = (rightIndex - leftIndex + 1).coerceAtLeast(1)
                ((mostRightIndex + skip - leftIndex) % size + size) % size + leftIndex
            } else {
                mostRightIndex + skip
            }

            // Without looping, a skip past either end falls outside this range, so getPartAt
            // returns null.
            if (skipIndex in leftIndex..rightIndex) {
                skipIndex
            } else {
                -1
            }
        }
    }

    /**
     * Makes sure there are no unwanted parts in the part list
     */
    fun syncVideoSource() {
        // The finally block releases the read lock even if reading the list throws.
        acquirePartListReadLock()
        val video0: SelectedVideoClip? = try {
            videosValue
            videosValue.firstOrNull()
        } finally {
            releasePartListReadLock()
        }
        if (!dirty && video0 != null) {
            return
        }

        // With no source loaded this returns before dirty is cleared.
        val mainAudio = getStateOf(LoadState::class.java).videoSource ?: return
        if (mainAudio.sourceType != VideoSource.SOURCE_TYPE.EMPTY) {
            // This also covers an empty list, where video0 is null. A duration of -1 makes
            // VideoPart take the source's own length as its trim end.
            if (video0?.source() != mainAudio) {
                partListLock.write {
                    videosValue.clear()
                    // Array list index : 0 trimStart =  0, trimLength = source length
                    videosValue.add(
                        VideoPart(AdHandle(mainAudio, 0L, -1L))
                            .apply { settings = this@VideoCompositionSettings }
                    )
                }
                // Sent after the write lock is released.
                dispatchEvent("VideoCompositionSettings.VIDEO_LIST_CHANGED", false)
            } else if (video0!!.isModified()) {
                // The trim end is written as the source duration, which isModified compares it
                // with, so the part no longer counts as modified.
                video0.writeTrimStart(0)
                // Each write also calls updateVideoTimes(true), which resets TrimSettings.
                video0.writeTrimEnd(video0.sourceDuration())
            }

            // An EMPTY source skips all of this but still clears dirty.
            updateVideoTimes(false)
        }
        dirty = false
    }

    /**
     * @param resetTrim When this is true the trim positions will be reset
     */
    fun updateVideoTimes(resetTrim: Boolean) {
        // The cache is the last end time minus one, so a 5_000_000_000 end stores 4_999_999_999.
        // An empty list stores 1.
        videoState.cachedDurationInNano = videosValue.lastOrNull()?.endTime()?.minus(1L) ?: 1L
        if (resetTrim) {
            trimSettings.startTime = 0L
            // A negative end time makes findPartIndex fall back to the length of the whole list.
            trimSettings.endTime = -1L
        }
        dispatchEvent("VideoCompositionSettings.VIDEO_START_TIME", false)
    }

    // Lock callbacks handed to the setting that holds the part list
    private fun acquirePartListReadLock() {
        // Each lock must be paired with its release, since ReentrantReadWriteLock throws when
        // unlocking a lock the thread does not hold.
        partListLock.readLock().lock()
    }

    fun releasePartListReadLock() {
        partListLock.readLock().unlock()
    }

    private fun acquirePartListWriteLock() {
        partListLock.writeLock().lock()
    }

    private fun releasePartListWriteLock() {
        partListLock.writeLock().unlock()
    }

    /**
     * Runs after restoring from a parcel. It adds the default clip if the list is empty, then
     * reattaches this object to every part, because settings is not parceled. Unlike
     * updateVideoTimes, the cache here stores the full end time, or -1 when the list is empty.
     */
    final override fun onRestored() {
        super.onRestored()

        val mainAudio = getStateOf(LoadState::class.java).videoSource
        if (mainAudio != null && mainAudio.sourceType != VideoSource.SOURCE_TYPE.EMPTY) {
            if (videosValue.size == 0) {
                // Array list index 0 : trimStart = 0, trimLength = source length
                videosValue.add(VideoPart(AdHandle(mainAudio, 0L, -1L)))
            }
        }
        for (part in videosValue) {
            val videoPart = part as VideoPart
            videoPart.settings = this
        }

        videoState.cachedDurationInNano = videosValue.lastOrNull()?.endTime() ?: -1L
    }

    /**
     * Equality and hashing use only the uuid, so a parceled copy equals the clip it was written
     * from, while two clips of the same source differ.
     */
    class VideoPart(videoPart: AdHandle, internal val uuid: String) :
        DataSourceArrayList.LinkedItem<SelectedVideoClip>, Parcelable, SelectedVideoClip {
        val videoSource: VideoSource = videoPart.source

        val audioSource: AudioSource = AudioSource.create(videoSource)

        private val listeners = VideoPartListenerSet()

        private var trimStart = videoPart.start
        /**
         * The handle's duration is used if it is positive, otherwise the source length, otherwise
         * 0.
         */
        private var trimEnd = videoPart.duration.takeIf { it > 0 } ?: videoSource.fetchFormatInfo()?.durationInNano ?: 0L

        constructor(videoPart: AdHandle) : this(videoPart, UUID.randomUUID().toString())

        /**
         * Held weakly and null until assigned. Without it, trim writes do not update times,
         * startTime is 0, next() and previous() return null and isLast() returns true.
         */
        var settings: VideoCompositionSettings? by WeakHolder(WeakReference<VideoCompositionSettings>(null))

        override fun hashCode(): Int {
            return uuid.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return uuid == (other as? VideoPart)?.uuid
        }

        override fun source(): VideoSource = videoSource
        override fun audio(): AudioSource = audioSource
        override fun readTrimStart(): Long = trimStart
        override fun sourceDuration(): Long = videoSource.fetchFormatInfo()?.durationInNano ?: 0L
        /**
         * The times are updated before listeners hear of the change.
         */
        override fun writeTrimStart(time: Long) {
            trimStart = time
            settings?.updateVideoTimes(true)
            listeners.onPartChanged(this)
        }

        override fun readTrimEnd(): Long = trimEnd
        override fun writeTrimEnd(time: Long) {
            trimEnd = time
            settings?.updateVideoTimes(true)
            listeners.onPartChanged(this)
        }

        /**
         * The previous clip's end depends on its own start, so this walks back to the first clip,
         * taking the read lock at each step.
         */
        override fun startTime(): Long {
            val parent: SelectedVideoClip? = settings?.partListLock?.read {
                previous
            }
            return parent?.endTime() ?: 0L
        }

        /**
         * For example, trimStart 1s and trimEnd 4s give 3s. A trimEnd of zero or less means the
         * full source length.
         */
        override fun duration(): Long =
            if (trimEnd > 0) trimEnd - trimStart else sourceDuration()

        override fun endTime(): Long = startTime() + duration()

        /**
         * True when either trim point differs from the source's full range.
         */
        override fun isModified(): Boolean =
            trimStart != 0L || trimEnd != (videoSource.fetchFormatInfo()?.durationInNano ?: 0L)

        override fun isLast(): Boolean {
            return settings?.let {
                it.partListLock.read {
                    next
                }
            } == null
        }

        /**
         * startTime 10s, trimStart 2s and local time 3s give 11s.
         */
        override fun toGlobalTime(time: Long): Long = startTime() + time - trimStart
        override fun toTrimmedTime(clampInRange: Boolean, time: Long): Long {
            // This is the inverse of toGlobalTime: global 11s gives 11 - 10 + 2 = 3s.
            val s = time - startTime() + trimStart
            // Clamping keeps the local time within trimStart..trimEnd, or the source length when
            // untrimmed.
            val upper = if (trimEnd > 0) trimEnd else sourceDuration()
            return if (clampInRange) MathUtils.clamp(s, trimStart, upper) else s
        }

        /**
         * The field itself is read without the lock; next() reads it under the read lock when
         * settings is set.
         */
        override var next: SelectedVideoClip? = null

        override fun next(): SelectedVideoClip? {
            return settings?.partListLock?.read {
                this.next
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Only the trim range, source and uuid are written. The listeners and settings are not,
         * and the order must match createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(
                AdHandle(
                    videoSource,
                    trimStart,
                    trimEnd
                ), flags)
            dest.writeString(uuid)
        }

        override var previous: SelectedVideoClip? = null

        override fun previous(): SelectedVideoClip? {
            return settings?.partListLock?.read {
                this.previous
            }
        }

        class VideoPartListenerSet : WeakCallSet<PartChangeListener>(), PartChangeListener {
            /**
             * Forwards each change to every listener held in the set.
             */
            override fun onPartChanged(part: VideoPart) {
                for (i in this) {
                    i.onPartChanged(part)
                }
            }
        }

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<VideoPart> {
                override fun createFromParcel(source: Parcel): VideoPart {
                    // Reads in the order writeToParcel writes, and the !! throws if either value
                    // is missing.
                    val videoPart: AdHandle = source.readParcelable(AdHandle::class.java.classLoader)!!
                    val uuid = source.readString()!!
                    return VideoPart(videoPart, uuid)
                }

                override fun newArray(size: Int): Array<VideoPart?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoCompositionSettings> {
            override fun createFromParcel(source: Parcel): VideoCompositionSettings {
                // The parcel goes to ImglySettings, which restores the stored values.
                return VideoCompositionSettings(source)
            }

            override fun newArray(size: Int): Array<VideoCompositionSettings?> {
                return arrayOfNulls(size)
            }
        }
    }
}
