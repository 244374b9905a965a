package ads.settings;

import android.os.IInterface;

/** Listener for the ad inspector's close, as MobileAdsSettingManager receives it. */
public interface DialogContainer extends IInterface {
}
