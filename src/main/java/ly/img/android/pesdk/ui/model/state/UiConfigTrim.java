/*
 * Trim settings with no fields of their own. Reading from a parcel and writing to one are left
 * entirely to ImglySettings, and isRevertible always reports false.
 */
package ly.img.android.pesdk.ui.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ly.img.android.pesdk.backend.model.state.manager.ImglySettings;

public class UiConfigTrim extends ImglySettings implements Parcelable {
    public static final Parcelable.Creator<UiConfigTrim> CREATOR = new Parcelable.Creator<UiConfigTrim>() {
        @Override
        public final UiConfigTrim createFromParcel(Parcel parcel) {
            return new UiConfigTrim(parcel);
        }

        @Override
        public final UiConfigTrim[] newArray(int i) {
            return new UiConfigTrim[i];
        }
    };

    public UiConfigTrim() {
        super();
    }

    @Override
    public final boolean isRevertible() {
        return false;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Nothing beyond the superclass is read, which matches writeToParcel not being overridden.
     */
    public UiConfigTrim(Parcel parcel) {
        super(parcel);
    }
}
