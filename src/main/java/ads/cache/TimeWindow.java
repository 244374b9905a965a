package ads.cache;

/**
 * A pair of timestamps designating a start and an end.
 */
public final class TimeWindow {

    /**
     * Both ends are stored as given, and nothing checks that startMs is no later than endMs.
     */
    public final long startMs;

    public final long endMs;

    public TimeWindow(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
