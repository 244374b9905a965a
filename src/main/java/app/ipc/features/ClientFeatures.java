package app.ipc.features;

import V6.c_2;

/**
 * Features this client declares, listed in allFeatures.
 */
public final class ClientFeatures {
    public static final c_2 clientTelemetry = new c_2(1L, "CLIENT_TELEMETRY");
    /**
     * Only one entry for now. New features must be added here too.
     */
    public static final c_2[] allFeatures = {clientTelemetry};
}
