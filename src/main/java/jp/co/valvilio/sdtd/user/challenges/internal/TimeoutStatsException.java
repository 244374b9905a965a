/*
 * Timeout thrown when a proof-of-work computation takes too long, with the limit in milliseconds
 * kept in a public field for callers.
 */
package jp.co.valvilio.sdtd.user.challenges.internal;

import java.util.concurrent.TimeoutException;

public class TimeoutStatsException extends TimeoutException {
    private static final long serialVersionUID = -1L;

    public final long timeoutMillis;

    public TimeoutStatsException(final long timeoutMillis) {
        super("Timed out while computing Proof-of-Work");

        this.timeoutMillis = timeoutMillis;
    }
}
