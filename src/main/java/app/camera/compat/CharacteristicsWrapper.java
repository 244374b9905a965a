/*
 * Subclass of CharacteristicsBase that adds nothing. CameraCharacteristicsCache stores its
 * characteristics in this type.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCharacteristics;

public final class CharacteristicsWrapper extends CharacteristicsBase {
    public CharacteristicsWrapper(CameraCharacteristics cameraCharacteristics) {
        super(cameraCharacteristics);
    }
}
