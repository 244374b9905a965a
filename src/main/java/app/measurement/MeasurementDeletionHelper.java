/*
 * Builds and discards a DeletionRequest.Builder from Android's ad services measurement API.
 */
package app.measurement;

import android.adservices.measurement.DeletionRequest;

public final class MeasurementDeletionHelper {
    public static void warmUpBuilder() {
        new DeletionRequest.Builder();
    }
}
