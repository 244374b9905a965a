/*
 * Camera manager used below API 29 and the parent of the newer ones. It opens cameras and reads
 * characteristics through the platform service, converting access errors to
 * CameraAccessExceptionCompat. On API 28 only, a plain RuntimeException whose top stack frame is
 * the _enableShutterSound method is also converted, so callers see it as an access error. Every
 * other runtime exception is rethrown as it is.
 */
package app.camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.os.Build;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import executor.Executor;

public class LegacyCameraManager extends BaseCameraManager {
    public LegacyCameraManager(Context context, CameraOptions options) {
        super(context, options);
    }

    /**
     * Matches only the exact class RuntimeException, not its subclasses: an IllegalStateException
     * thrown from _enableShutterSound on API 28 returns false. An empty stack trace also returns
     * false.
     */
    public static boolean isShutterSoundBug(RuntimeException e) {
        StackTraceElement[] stackTrace;
        return Build.VERSION.SDK_INT == 28 && e.getClass().equals(RuntimeException.class) && (stackTrace = e.getStackTrace()) != null && stackTrace.length > 0 && "_enableShutterSound".equals(stackTrace[0].getMethodName());
    }

    @Override
    public void openCamera(String cameraId, Executor executor, CameraDevice.StateCallback callback) throws CameraAccessExceptionCompat {
        try {
            this.cameraManager.openCamera(cameraId, executor, callback);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        } catch (IllegalArgumentException | SecurityException e) {
            throw e;
        } catch (RuntimeException e2) {
            if (!isShutterSoundBug(e2)) {
                throw e2;
            } else {
                throw new CameraAccessExceptionCompat(e2);
            }
        }
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessExceptionCompat {
        try {
            return super.getCameraCharacteristics(str);
        } catch (RuntimeException e) {
            if (!isShutterSoundBug(e)) {
                throw e;
            } else {
                throw new CameraAccessExceptionCompat(e);
            }
        }
    }
}
