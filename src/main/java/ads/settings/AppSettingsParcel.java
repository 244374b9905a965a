package ads.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app settings that MobileAdsSettingManager.setAppSettings carries across the binder; the
 * callers read no field of it.
 */
public final class AppSettingsParcel implements Parcelable {
    public static final Creator<AppSettingsParcel> CREATOR = new Creator<AppSettingsParcel>() {
        @Override
        public AppSettingsParcel createFromParcel(Parcel parcel) {
            return new AppSettingsParcel();
        }

        @Override
        public AppSettingsParcel[] newArray(int size) {
            return new AppSettingsParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
