package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    i = SafeParcelReader.q(readInt, parcel);
                    break;
                case '\u0003':
                    z = SafeParcelReader.m(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.u(readInt, parcel);
                    break;
            }
        }
        SafeParcelReader.l(v, parcel);
        StateParcelable stateParcelable = new StateParcelable(0);
        stateParcelable.count = i;
        stateParcelable.enabled = z;
        return stateParcelable;
    }

    @Override
    public final Object[] newArray(int i) {
        return new StateParcelable[i];
    }
}
