package videocomposition

import ly.img.android.pesdk.backend.model.state.VideoCompositionSettings

/** Stand-in for the video module's clip-change listener (absent from the tree; the photo editor loads no video). */
interface PartChangeListener {
    fun onPartChanged(part: VideoCompositionSettings.VideoPart)
}
