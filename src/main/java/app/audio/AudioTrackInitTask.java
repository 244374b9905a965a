package app.audio;

import ad.core.AdError;
import ad.core.ErrorCode;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaFormat;

public final class AudioTrackInitTask
implements Runnable {
    public final AudioPlayer player;
    public final MediaFormat format;

    public AudioTrackInitTask(AudioPlayer audioPlayer, MediaFormat mediaFormat) {
        this.player = audioPlayer;
        this.format = mediaFormat;
    }

    @Override
    public final void run() {
        AudioPlayer audioPlayer = this.player;
        // Only builds a track while PLAYING. Any previous track is released first so two tracks
        // never coexist.
        if (audioPlayer.state != AudioPlayer.PlayerState.PLAYING) {
            return;
        }
        AudioPlayer.releaseTrack(audioPlayer);
        MediaFormat mediaFormat = this.format;
        // Without the key, the encoding is 16-bit PCM.
        int n = mediaFormat.containsKey("pcm-encoding") ? mediaFormat.getInteger("pcm-encoding") : AudioFormat.ENCODING_PCM_16BIT;
        // Any count other than 2, including counts above 2, gets the mono mask.
        int n2 = mediaFormat.getInteger("channel-count");
        n2 = n2 != 1 ? (n2 != 2 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO) : AudioFormat.CHANNEL_OUT_MONO;
        int n3 = mediaFormat.getInteger("sample-rate");
        int n4 = AudioTrack.getMinBufferSize(n3, n2, n);
        // ERROR_BAD_VALUE and ERROR are both for parameters the device
        // rejects.
        if (n4 == AudioTrack.ERROR_BAD_VALUE) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_BUFFER_SIZE_UNSUPPORTED, null, null, null));
            return;
        }
        if (n4 == AudioTrack.ERROR) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_BUFFER_SIZE_ERROR, null, null, null));
            return;
        }
        AudioTrack audioTrack;
        try {
            // The track is stored on the player before the
            // later checks, so a failure after this point leaves it there for releaseTrack.
            audioTrack = audioPlayer.track = new AudioTrack(AudioManager.STREAM_MUSIC, n3, n2, n, n4, AudioTrack.MODE_STREAM);
        }
        catch (Exception exception) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_TRACK_CREATION_FAILED, null, exception, null));
            return;
        }
        // The period is measured in frames and equals the sample rate, so at 44100 Hz the listener
        // fires every 44100 frames, about once per second.
        if (audioTrack.setPositionNotificationPeriod(n3) == AudioTrack.ERROR_INVALID_OPERATION) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_TRACK_POSITION_NOTIFICATION_FAILED, null, null, null));
            return;
        }
        audioPlayer.track.setPlaybackPositionUpdateListener(AudioPlayer.positionListener);
        try {
            audioPlayer.track.play();
        }
        catch (Exception exception) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_TRACK_PLAY_FAILED, null, exception, null));
        }
    }
}
