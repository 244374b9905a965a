/*
 * Wraps the platform camera service for API level 29 and later, overriding both camera calls so
 * they go straight to the platform CameraManager held by the base class. Each call turns a
 * CameraAccessException into a CameraAccessExceptionCompat. Unlike the legacy parent, it does not
 * inspect or convert any other runtime exception.
 */
package app.camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import executor.Executor;

public class Api29CameraManager extends LegacyCameraManager {
    public Api29CameraManager(Context context, CameraOptions options) {
        super(context, options);
    }

    /**
     * Runtime exceptions, including IllegalArgumentException and SecurityException, propagate
     * unchanged.
     */
    @Override
    public final void openCamera(String str, Executor executor, CameraDevice.StateCallback cameraDeviceCallback) throws CameraAccessExceptionCompat {
        try {
            this.cameraManager.openCamera(str, executor, cameraDeviceCallback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    @Override
    public final CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }
}
