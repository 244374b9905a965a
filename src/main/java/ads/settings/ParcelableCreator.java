/*
 * Rebuilds a DetailSearchViewModel from a safe-parcel encoding. It reads field headers until the
 * data position reaches the end value v, stores fields 1 to 5 in locals and skips any other field,
 * then builds the object. Fields missing from the parcel keep their defaults: 0 for the int and
 * null for the rest.
 */
package ads.settings;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        String str = null;
        String str2 = null;
        DetailSearchViewModel detailSearchViewModel = null;
        IBinder iBinder = null;
        int i = 0;
        while (parcel.dataPosition() < v) {
            int readInt = parcel.readInt();
            // The (char) cast keeps the low 16 bits of the header as the field number, so a header
            // of 0x00100003 selects case 3.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.q(readInt, parcel);
                    break;
                case 2:
                    str = SafeParcelReader.g(readInt, parcel);
                    break;
                case 3:
                    str2 = SafeParcelReader.g(readInt, parcel);
                    break;
                case 4:
                    // Field 4 is a nested DetailSearchViewModel, read through that class's own
                    // CREATOR.
                    detailSearchViewModel = SafeParcelReader.f(parcel, readInt, DetailSearchViewModel.CREATOR);
                    break;
                case 5:
                    iBinder = SafeParcelReader.p(readInt, parcel);
                    break;
                default:
                    SafeParcelReader.u(readInt, parcel);
                    break;
            }
        }
        // The end value v is checked again with SafeParcelReader.l after the loop, before the
        // object is built.
        SafeParcelReader.l(v, parcel);
        return new DetailSearchViewModel(i, str, str2, detailSearchViewModel, iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of nulls of the requested length.
        return new DetailSearchViewModel[i];
    }
}
