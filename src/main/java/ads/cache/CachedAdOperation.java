/*
 * Describes one change to apply to a cached ad: an operation type with a fixed integer code, the
 * CcId of the target, and a boxed timestamp that may be null.
 */
package ads.cache;

/**
 * An operation on a cached ad identified by its {@link CcId}, with an optional timestamp.
 */
public final class CachedAdOperation {

    /**
     * Each constant carries an explicit code from 0 to 2, so the codes stay the same if constants
     * are reordered.
     */
    public enum OperationType {
        NONE(0),
        SET_NEXT_PLAYABLE_TIMESTAMP_MS(1),
        DELETE(2);

        public final int code;

        OperationType(int code) {
            this.code = code;
        }
    }

    public final OperationType operationType;

    public final CcId ccId;

    public final Long nextPlayableTimestampMs;

    public CachedAdOperation(OperationType operationType, CcId ccId, Long nextPlayableTimestampMs) {
        this.operationType = operationType;
        this.ccId = ccId;
        this.nextPlayableTimestampMs = nextPlayableTimestampMs;
    }

    @Override
    public String toString() {
        return "CachedAdOperation{" +
                "operationType=" + operationType +
                ", nextPlayableTimestampMs=" + nextPlayableTimestampMs +
                ", ccId=" + ccId +
                '}';
    }
}
