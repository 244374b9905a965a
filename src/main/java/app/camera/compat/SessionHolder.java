/*
 * Wraps a capture session in a SessionWithCallback created with a null callback.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class SessionHolder {

    public final SessionWithCallback session;

    public SessionHolder(CameraCaptureSession session) {
        this.session = new SessionWithCallback(session, null);
    }
}
