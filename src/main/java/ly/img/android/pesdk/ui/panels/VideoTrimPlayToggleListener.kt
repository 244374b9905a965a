/*
 * Click listener that starts the trim panel's video if it is stopped and stops it if it is
 * playing.
 */
package ly.img.android.pesdk.ui.panels

import android.view.View

class VideoTrimPlayToggleListener(val panel: VideoTrimToolPanel) : View.OnClickListener {

    override fun onClick(v: View?) {
        val videoState = panel.videoState
        if (videoState.isPlaying) {
            videoState.stopVideo()
        } else {
            videoState.startVideo()
        }
    }
}
