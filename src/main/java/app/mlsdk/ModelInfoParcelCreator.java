/*
 * Rebuilds an ExceptionEvent from a SafeParcel. The loop reads one field header at a time until
 * the parcel position reaches the bound that SafeParcelReader.v returns; ids 2 and 3 become
 * firstString and secondString through SafeParcelReader.g, and every other id goes to
 * SafeParcelReader.u.
 */
package app.mlsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModelInfoParcelCreator implements Parcelable.Creator {
    @Override public final Object createFromParcel(Parcel parcel) {
        int v = SafeParcelReader.v(parcel);
        String str = null;
        String str2 = null;
        while (parcel.dataPosition() < v) {
            int n = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which hold the field id; a
            // field that is absent leaves its string null.
            switch ((char) n) {
                case 2: {
                    str = SafeParcelReader.g(n, parcel);
                    break;
                }
                case 3: {
                    str2 = SafeParcelReader.g(n, parcel);
                    break;
                }
                default: {
                    SafeParcelReader.u(n, parcel);
                    break;
                }
            }
        }
        SafeParcelReader.l(v, parcel);
        final ExceptionEvent modelInfo = new ExceptionEvent(0);
        modelInfo.firstString = str;
        modelInfo.secondString = str2;
        return modelInfo;
    }

    @Override public final Object[] newArray(int n) {
        return new ExceptionEvent[n];
    }
}
