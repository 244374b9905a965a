package storage;

/** One stored entry: its key in a store, and the options its loads are opened with. */
public final class DataSource {
    public final String key;
    public final FileStore store;
    public final Object options;

    public DataSource(String key, FileStore store, Object options) {
        this.key = key;
        this.store = store;
        this.options = options;
    }
}
