/*
 * Clears the manager's pending retry token, then reschedules without re-arming failed entries as
 * refreshQueue does.
 */
package app.movie.cache;

public final class ClearPendingTask implements Runnable {

    public final MovieCacheManager manager;

    public ClearPendingTask(MovieCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.pendingToken = null;

        manager.schedule();
    }

}
