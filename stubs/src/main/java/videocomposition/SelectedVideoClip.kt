package videocomposition

import ly.img.android.pesdk.backend.decoder.AudioSource
import ly.img.android.pesdk.backend.decoder.VideoSource
import ly.img.android.pesdk.utils.DataSourceArrayList

/** Stand-in for the video module's clip of a composition (absent from the tree); only the members VideoPart implements. */
interface SelectedVideoClip : DataSourceArrayList.LinkedItem<SelectedVideoClip> {
    fun source(): VideoSource
    fun audio(): AudioSource
    fun readTrimStart(): Long
    fun sourceDuration(): Long
    fun writeTrimStart(time: Long)
    fun readTrimEnd(): Long
    fun writeTrimEnd(time: Long)
    fun startTime(): Long
    fun duration(): Long
    fun endTime(): Long
    fun isModified(): Boolean
    fun isLast(): Boolean
    fun toGlobalTime(time: Long): Long
    fun toTrimmedTime(clampInRange: Boolean, time: Long): Long
    fun next(): SelectedVideoClip?
    fun previous(): SelectedVideoClip?
}
