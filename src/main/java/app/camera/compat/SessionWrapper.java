/*
 * Holds a non-null capture session. Building one with a null session throws NullPointerException.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;

public class SessionWrapper {
    public final CameraCaptureSession session;

    public SessionWrapper(CameraCaptureSession session, SessionCallback callback) {
        if (session == null) {
            throw new NullPointerException();
        }
        this.session = session;
    }

    public static final class SessionCallback {
    }
}
