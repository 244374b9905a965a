/*
 * Contract that addRequest uses to check a listener's activity, priority and restart limit, and to
 * report progress to it.
 */
package app.movie.cache;

import request.RequestPriority;

public interface ResourceListener {


    boolean isPriority();

    boolean isActive();

    boolean isBelowLimit(int bitrate);

    RequestPriority getState();

    void onStarted();

    void onData(byte[] buffer, int offset,  int length, int bitrate) ;

    void onFinished();

    void onProgress(int bitrate, boolean complete, ResourceHolder holder, boolean stop);

}
