/*
 * Client-side receiver that WeakClientListener forwards preload checks and download events to.
 */
package app.movie.cache;

public interface ClientCallback {

    boolean isPreloadNeeded();

    void onStarted();

    void onData(byte[] buffer, int offset, int length, int bitrate);

    void onFinished();

    void onProgress(int bitrate, boolean complete, ResourceHolder holder, boolean stop);

}
