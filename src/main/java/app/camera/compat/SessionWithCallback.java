/*
 * Forwards the session and callback to SessionWrapper without adding any behavior.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionWithCallback extends SessionWrapper {
    public SessionWithCallback(CameraCaptureSession session, SessionCallback callback) {
        super(session, callback);
    }
}
