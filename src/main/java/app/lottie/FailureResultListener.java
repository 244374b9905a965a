/*
 * When a failure result arrives, removes this listener's key from AdState.cache, sets the shared
 * completed flag, and calls AdState.clearCache(true) once the cache has no entries left.
 */
package app.lottie;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FailureResultListener implements ViewUtils {
    public final String cacheKey;
    public final AtomicBoolean completed;

    public FailureResultListener(String cacheKey, AtomicBoolean completed) {
        this.cacheKey = cacheKey;
        this.completed = completed;
    }

    @Override
    public final void onResult(Object error) {
        Throwable ex = (Throwable) error;
        AdState.cache.remove(this.cacheKey);
        completed.set(true);
        // Only the call that removes the last remaining entry reaches the clear.
        if (AdState.cache.size() == 0) {
            AdState.clearCache(true);
        }
    }
}
