package storage;

import java.util.HashMap;

import imageloader.LoadJob;

/** The ad cache's live load jobs by key name; entries is guarded by lock. */
public final class DiskCache {
    public final Object lock = new Object();
    public final HashMap<String, LoadJob> entries = new HashMap<>();
}
