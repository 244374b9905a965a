/*
 * Caches the characteristics of one camera by key, so repeated lookups avoid reading the platform
 * object again. get holds the instance lock while it checks and fills the map. Only non-null
 * values are stored, so a key with no value is read again on every call. Sensor orientation always
 * bypasses the cache. The stream configuration is built lazily once and then reused.
 */
package app.camera.compat;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.HashMap;

import workaround.AbstractSetBase;

public final class CameraCharacteristicsCache {

    public final CharacteristicsWrapper characteristics;
    public final String cameraId;
    /**
     * Maps a characteristics key to its non-null value. Guarded by this object's monitor.
     */
    public final HashMap cache = new HashMap();
    public AlertType streamConfig = null;

    public CameraCharacteristicsCache(CameraCharacteristics characteristics, String cameraId) {
        this.characteristics = new CharacteristicsWrapper(characteristics);
        this.cameraId = cameraId;
    }

    public final <T> T get(CameraCharacteristics.Key<T> key) {
        // Sensor orientation is always read directly and never cached.
        if (key.equals(CameraCharacteristics.SENSOR_ORIENTATION)) {
            return characteristics.characteristics.get(key);
        }
        Object cached;
        synchronized (this) {
            cached = cache.get(key);
            if (cached == null) {
                Object value = characteristics.characteristics.get(key);
                if (value != null) {
                    cache.put(key, value);
                }
                return (T) value;
            }
        }
        return (T) cached;
    }

    public final AlertType getStreamConfigurationMap() {
        // A failure below leaves streamConfig null, so the next call tries again.
        if (streamConfig == null) {
            StreamConfigurationMap map;
            try {
                map = get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            } catch (NullPointerException | AssertionError e) {
                throw new IllegalArgumentException(e.getMessage());
            }
            if (map != null) {
                AbstractSetBase holder = new AbstractSetBase(cameraId);
                streamConfig = new AlertType(map, holder);
            } else {
                throw new IllegalArgumentException("StreamConfigurationMap is null!");
            }
        }
        return streamConfig;
    }
}
