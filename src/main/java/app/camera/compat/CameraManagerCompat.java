/*
 * Entry point for camera access that picks a manager implementation for the running platform and
 * caches one characteristics object per camera id. create chooses by SDK level: 30 and up gets
 * Api30CameraManager, 29 gets Api29CameraManager, and anything older gets LegacyCameraManager.
 * getCamera locks on the cameras map, so after a successful read each id is looked up from the
 * platform at most once.
 */
package app.camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.os.Build;
import android.util.ArrayMap;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Set;

import executor.Executor;

public final class CameraManagerCompat {

    public final LegacyCameraManager impl;
    /**
     * Camera id to CameraCharacteristicsCache. A failed lookup stores nothing, so the next call
     * tries again.
     */
    public final ArrayMap cameras = new ArrayMap(4);

    public interface CameraManagerImpl {
        CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessExceptionCompat;

        Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat;

        void openCamera(String str, Executor executor, CameraDevice.StateCallback stateCallback) throws CameraAccessExceptionCompat;
    }

    public CameraManagerCompat(LegacyCameraManager impl) {
        this.impl = impl;
    }

    public static CameraManagerCompat create(Context context) {
        return new CameraManagerCompat(Build.VERSION.SDK_INT >= 30 ? new Api30CameraManager(context, null) : Build.VERSION.SDK_INT >= 29 ? new Api29CameraManager(context, null) : new LegacyCameraManager(context, null));
    }

    public final CameraCharacteristicsCache getCamera(String cameraId) throws CameraAccessExceptionCompat {
        CameraCharacteristicsCache cache;
        synchronized (cameras) {
            cache = (CameraCharacteristicsCache) cameras.get(cameraId);
            if (cache == null) {
                try {
                    cache = new CameraCharacteristicsCache(this.impl.getCameraCharacteristics(cameraId), cameraId);
                    cameras.put(cameraId, cache);
                } catch (AssertionError e) {
                    // An AssertionError from the lookup is reported as a
                    // CameraAccessExceptionCompat with the same message.
                    throw new CameraAccessExceptionCompat(e.getMessage(), e);
                }
            }
        }
        return cache;
    }
}
