/*
 * Failure callback that writes the timestamp given at construction into its owner's
 * lastCheckedTime whenever the task it is attached to fails.
 */
package app.mlsdk;

import com.google.android.gms.tasks.OnFailureListener;

public final class CacheTimestampFailureListener implements OnFailureListener {
    public final CmsClientProvider owner;
    public final long timestamp;

    public CacheTimestampFailureListener(final CmsClientProvider owner, final long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void onFailure(final Exception ex) {
        // The stored value is the one captured when this listener was created, not the time the
        // failure arrives.
        this.owner.lastCheckedTime.set(this.timestamp);
    }
}
