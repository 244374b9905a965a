// Stand-in for Play services' saved-login credential (the Credentials API is gone from the served
// play-services-auth 21.4.0): an id and password with the names shown for it. Called members only.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

public final class Credential implements Parcelable {
    private final String id;
    private final String name;
    private final String givenName;
    private final String familyName;
    private final String password;

    Credential(String id, String name, String givenName, String familyName, String password) {
        this.id = id;
        this.name = name;
        this.givenName = givenName;
        this.familyName = familyName;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes five plain strings in the order CREATOR reads them, unlike Play services'
        // Credential, which uses its own safe-parcel layout.
        out.writeString(id);
        out.writeString(name);
        out.writeString(givenName);
        out.writeString(familyName);
        out.writeString(password);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel in) {
            return new Credential(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };

    /**
     * Unlike the Play services builder, this one has no build(), so its id and password never
     * become a Credential.
     */
    public static final class Builder {
        private final String id;
        private String password;

        public Builder(String id) {
            this.id = id;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }
    }
}
