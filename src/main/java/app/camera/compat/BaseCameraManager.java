/*
 * Base for the version-specific camera managers. It fetches the platform CameraManager from the
 * context's "camera" system service once, in the constructor, and shares it with subclasses
 * through a public final field. It reads camera characteristics with access errors wrapped as
 * CameraAccessExceptionCompat, reports no concurrent camera sets, and leaves openCamera to
 * subclasses.
 */
package app.camera.compat;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;

import java.util.Collections;
import java.util.Set;

public abstract class BaseCameraManager implements CameraManagerCompat.CameraManagerImpl {
    public final CameraManager cameraManager;

    public BaseCameraManager(Context context, CameraOptions options) {
        this.cameraManager = (CameraManager) context.getSystemService("camera");
    }

    @Override
    public CameraCharacteristics getCameraCharacteristics(String str) throws CameraAccessExceptionCompat {
        try {
            return this.cameraManager.getCameraCharacteristics(str);
        } catch (CameraAccessException e) {
            throw new CameraAccessExceptionCompat(e);
        }
    }

    @Override
    public Set<Set<String>> getConcurrentCameraIds() throws CameraAccessExceptionCompat {
        return Collections.emptySet();
    }

    public static final class CameraOptions {
    }
}
