/*
 * Pairs the advertising id, which may be null, with the limit-ad-tracking flag, as built by
 * DeviceInfo.getAdIdInfo.
 */
package ad.core;

import androidx.annotation.Nullable;

public final class AdIdInfo {
    @Nullable
    public final String advertisingId;

    public final boolean limitAdTracking;
    
    public AdIdInfo(@Nullable String advertisingId, boolean limitAdTracking) {
        this.advertisingId = advertisingId;
        this.limitAdTracking = limitAdTracking;
    }
}
