/*
 * Removes an entry from the manager's active list, then calls schedule so the freed slot can go to
 * the next startable entry.
 */
package app.movie.cache;

public final class RemoveEntryTask implements Runnable {

    public final MovieCacheManager manager;
    public final ItemRowUpdate entry;

    public RemoveEntryTask(MovieCacheManager manager, ItemRowUpdate entry ) {
        this.manager = manager;
        this.entry = entry;
    }

    @Override
    public void run() {
        manager.activeRequests.remove(entry);

        manager.schedule();

    }

}
