/*
 * Creates a telemetry logging client bound to the "mlkit:vision" API for a context, and holds a
 * shared atomic timestamp that CacheTimestampFailureListener updates.
 */
package app.mlsdk;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryLogging;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import java.util.concurrent.atomic.AtomicLong;

public final class CmsClientProvider {
    /**
     * Starts at -1 until a CacheTimestampFailureListener stores its timestamp; being atomic, it
     * can be set from callback threads.
     */
    public final AtomicLong lastCheckedTime = new AtomicLong(-1L);
    public final TelemetryLoggingClient cmsClient;

    public CmsClientProvider(final Context context) {
        super();
        this.cmsClient = TelemetryLogging.getClient(context, TelemetryLoggingOptions.builder().setApi("mlkit:vision").build());
    }
}
