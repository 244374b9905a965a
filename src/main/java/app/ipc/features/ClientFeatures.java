/*
 * Declares one client telemetry Feature at version 1 and an array that lists it.
 */
package app.ipc.features;

import com.google.android.gms.common.Feature;

public final class ClientFeatures {
    public static final Feature clientTelemetry = new Feature("CLIENT_TELEMETRY", 1L);
    /**
     * Holds the same instance as clientTelemetry.
     */
    public static final Feature[] allFeatures = {clientTelemetry};
}
