package storage;

import android.os.Handler;

/**
 * A running load of one stored entry; its listener hears the notices posted to it on handler
 * until it is cancelled.
 */
public final class LoadOperation {
    public final int bufferSize;
    public final String key;
    public final FileStore store;
    public final Handler handler;
    public final Listener listener;
    public final Object options;
    public volatile boolean cancelled;

    public LoadOperation(int bufferSize, String key, FileStore store, Handler handler, Listener listener, Object options) {
        this.bufferSize = bufferSize;
        this.key = key;
        this.store = store;
        this.handler = handler;
        this.listener = listener;
        this.options = options;
    }

    public final void cancel() {
        cancelled = true;
    }

    public interface Listener {
        void onNotify(int code);
    }
}
