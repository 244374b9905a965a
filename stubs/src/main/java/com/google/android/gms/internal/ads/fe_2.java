package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Mobile Ads SDK's adapter initialization status parcel (the SDK is not
 * served): the adapter's name and whether it is ready.
 */
public final class fe_2 implements Parcelable {
    public static final Creator<fe_2> CREATOR = new Creator<fe_2>() {
        @Override
        public fe_2 createFromParcel(Parcel parcel) {
            return new fe_2(parcel.readString(), parcel.readInt() != 0);
        }

        @Override
        public fe_2[] newArray(int size) {
            return new fe_2[size];
        }
    };

    public final String name;
    public final boolean ready;

    public fe_2(String name, boolean ready) {
        this.name = name;
        this.ready = ready;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeInt(this.ready ? 1 : 0);
    }
}
