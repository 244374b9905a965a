package app.codec;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link StatusRequest} instances from a safe parcel.
 */
public final class StatusParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = SafeParcelReader.v(parcel);
        long ts = 0L;
        int id = 0, p1 = 0, p2 = 0, p3 = 0;

        int headerValueType;
        while (parcel.dataPosition() < length) {
            headerValueType = parcel.readInt();
            switch ((char) headerValueType) {
                case '\u0001':
                    id = SafeParcelReader.q(headerValueType, parcel);
                    break;
                case '\u0002':
                    p1 = SafeParcelReader.q(headerValueType, parcel);
                    break;
                case '\u0003':
                    p2 = SafeParcelReader.q(headerValueType, parcel);
                    break;
                case '\u0004':
                    p3 = SafeParcelReader.q(headerValueType, parcel);
                    break;
                case '\u0005':
                    ts = SafeParcelReader.r(headerValueType, parcel);
                    break;
                default:
                    SafeParcelReader.u(headerValueType, parcel);
            }
        }

        SafeParcelReader.l(length, parcel);
        return new StatusRequest(id, p1, p2, p3, ts);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusRequest[i];
    }
}
