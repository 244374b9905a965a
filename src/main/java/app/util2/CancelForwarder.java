/*
 * Bridges Android cancellation to coroutines: when the CancellationSignal fires, the held Job is
 * cancelled with no cause.
 */
package app.util2;

import kotlinx.coroutines.Job;

import android.os.CancellationSignal;

/**
 * 在 CancellationSignal 被取消时，把取消转发给持有的任务。
 */
public final class CancelForwarder implements CancellationSignal.OnCancelListener {
    public final Job continuation;

    public CancelForwarder(Job continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCancel() {
        continuation.cancel(null);
    }
}
