/*
 * Refreshes the manager's queue: clears the retry token, re-arms failed entries and reschedules.
 */
package app.movie.cache;

public final class ProcessQueueTask implements Runnable {

    public final MovieCacheManager manager;

    public ProcessQueueTask(MovieCacheManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        MovieCacheManager.refreshQueue(manager);
    }

}
