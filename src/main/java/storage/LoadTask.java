package storage;

import android.os.Handler;

import app.movie.loader.LoadCallback;

/** A read of one stored entry in bufferSize pieces, reporting to progress on handler. */
public final class LoadTask {
    public final int bufferSize;
    public final String key;
    public final FileStore store;
    public final Handler handler;
    public final LoadCallback progress;

    public LoadTask(int bufferSize, String key, FileStore store, Handler handler, LoadCallback progress) {
        this.bufferSize = bufferSize;
        this.key = key;
        this.store = store;
        this.handler = handler;
        this.progress = progress;
    }
}
