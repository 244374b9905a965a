/*
 * Creates a thread running the mixer's loop, starts track playback, then starts that thread.
 */
package audio

import ly.img.android.pesdk.utils.LoopThread

class MixerThreadStarter(private val mixer: AudioMixer) : Function0<Thread> {
    override fun invoke(): Thread {
        return LoopThread("audio mixer", mixer.mixLoop).also { it ->
            mixer.audioTrack.play()
            it.start()
        }
    }
}
