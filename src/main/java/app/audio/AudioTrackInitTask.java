package app.audio;

import ad.core.AdError;
import ad.core.ErrorCode;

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
        // Without the key, 2 is AudioFormat.ENCODING_PCM_16BIT.
        int n = mediaFormat.containsKey("pcm-encoding") ? mediaFormat.getInteger("pcm-encoding") : 2;
        // Any count other than 2, including counts above 2, gets the mono mask.
        int n2 = mediaFormat.getInteger("channel-count");
        // 4 is the mono channel mask, 12 the stereo one
        n2 = n2 != 1 ? (n2 != 2 ? 4 : 12) : 4;
        int n3 = mediaFormat.getInteger("sample-rate");
        int n4 = AudioTrack.getMinBufferSize(n3, n2, n);
        // -2 is AudioTrack.ERROR_BAD_VALUE and -1 is ERROR, both for parameters the device
        // rejects.
        if (n4 == -2) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_BUFFER_SIZE_UNSUPPORTED, null, null, null));
            return;
        }
        if (n4 == -1) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_BUFFER_SIZE_ERROR, null, null, null));
            return;
        }
        AudioTrack audioTrack;
        try {
            // 3 is STREAM_MUSIC and 1 is MODE_STREAM. The track is stored on the player before the
            // later checks, so a failure after this point leaves it there for releaseTrack.
            audioTrack = audioPlayer.track = new AudioTrack(3, n3, n2, n, n4, 1);
        }
        catch (Exception exception) {
            AudioPlayer.reportError(audioPlayer, new AdError(ErrorCode.AUDIO_TRACK_CREATION_FAILED, null, exception, null));
            return;
        }
        // The period is measured in frames and equals the sample rate, so at 44100 Hz the listener
        // fires every 44100 frames, about once per second. -3 is ERROR_INVALID_OPERATION.
        if (audioTrack.setPositionNotificationPeriod(n3) == -3) {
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
