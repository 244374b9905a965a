package app.codec;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelCreatorB implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel p) {
        int paramA = 0;
        int paramB = 0;
        int paramC = 0;
        int paramD = 0;
        int paramE = 0;
        float[] floats = null;
        Bitmap bitmap = null;
        final int end = SafeParcelReader.v(p);

        while (p.dataPosition() < end) {
            final int param = p.readInt();
            switch ((char) param) {
                case '\u0002' -> bitmap = SafeParcelReader.f(p, param, Bitmap.CREATOR);
                case '\u0001' -> floats = SafeParcelReader.d(param, p);
                case '\u0003' -> paramA = SafeParcelReader.q(param, p);
                case '\u0004' -> paramB = SafeParcelReader.q(param, p);
                case '\u0005' -> paramC = SafeParcelReader.q(param, p);
                case '\u0006' -> paramD = SafeParcelReader.q(param, p);
                case '\u0007' -> paramE = SafeParcelReader.q(param, p);
                default -> SafeParcelReader.u(param, p);
            }
        }
        SafeParcelReader.l(end, p);

        return new ParcelRecordA(floats, bitmap, paramA, paramB, paramC, paramD, paramE);

    }

    @Override
    public final Object[] newArray(final int size) {
        return new ParcelRecordA[size];
    }
}
