/*
 * Appends key-value string parameters to a caller's list, and answers a check on a
 * TotalCaptureResult by delegating with a fixed true flag.
 */
package analytics;

import android.hardware.camera2.TotalCaptureResult;

import java.util.List;

public final class CaptureResultFilter implements x.b0_2.f_2.a_2 {
    /**
     * The value lands second in the new parameter even though it is the last argument here, and
     * entries must accept add.
     */
    public static void addEntry(String key, List entries, String value) {
        entries.add(new EventParameter.StringParameter(key, value));
    }

    @Override
    public boolean a(TotalCaptureResult result) {
        return x.b0_2.b(result, true);
    }
}
