package util;

import ad.core.AdError;

/** The outcome of an ad operation that gives no value: ok, or failed with an AdError. */
public final class ChunkResults {
    private static final ChunkResults OK = new ChunkResults(null);

    public final boolean ok;
    public final AdError error;

    private ChunkResults(AdError error) {
        this.ok = error == null;
        this.error = error;
    }

    public static ChunkResults unit() {
        return OK;
    }

    public static ChunkResults success() {
        return OK;
    }

    public static ChunkResults failure(AdError error) {
        return new ChunkResults(error);
    }
}
