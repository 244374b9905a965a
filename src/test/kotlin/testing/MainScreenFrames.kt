package testing

import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The main screen's home tab shows loading indicators that animate for as long as they show; with
 * Robolectric's choreographer following the clock, idling the main looper would run their frames
 * without end. Tests that start the main screen pause it, so that each wait step gives one frame.
 */
fun pauseMainScreenFrames() {
    ShadowChoreographer.setPaused(true)
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
}
