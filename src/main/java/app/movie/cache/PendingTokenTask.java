package app.movie.cache;

/**
 * Delayed retry trigger; the token identifies which scheduled retry this is.
 */
public final class PendingTokenTask implements Runnable {

    public final MovieCacheManager manager;
    public final Object token;

    public PendingTokenTask(MovieCacheManager manager, Object token) {
        this.manager = manager;
        this.token = token;
    }

    @Override
    public void run() {
        // Only act if no newer retry has been scheduled since this one
        if (!token.equals(manager.pendingToken)) {
            return;
        }

        MovieCacheManager.refreshQueue(manager);
    }

}
