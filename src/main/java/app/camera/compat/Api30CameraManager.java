/*
 * Adds concurrent-camera queries for API level 30 and later, returning the platform's sets of
 * camera ids that can be opened together, where the base class returns an empty set. Access
 * failures surface as CameraAccessExceptionCompat.
 */
package app.camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Set;

public final class Api30CameraManager extends Api29CameraManager {
    public Api30CameraManager(Context context, CameraOptions options) {
        super(context, options);
    }

    @Override
    public final Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getConcurrentCameraIds();
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }
}
