/*
 * Holds the platform CameraCharacteristics object that subclasses and CameraCharacteristicsCache
 * read from.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCharacteristics;

public class CharacteristicsBase {
    public final CameraCharacteristics characteristics;

    public CharacteristicsBase(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }
}
