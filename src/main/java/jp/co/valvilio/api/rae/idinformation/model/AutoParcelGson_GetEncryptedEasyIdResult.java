/*
 * Holds one string under the JSON key "easyId" and carries it across Android Parcels:
 * writeToParcel writes that single value, and the Parcel constructor, reached through CREATOR,
 * reads it back and rejects null. Equality and hashing depend on that one string alone, so
 * instances of any GetEncryptedEasyIdResult with equal easy IDs compare equal.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_GetEncryptedEasyIdResult extends GetEncryptedEasyIdResult {
    public static final ClassLoader classLoader = AutoParcelGson_GetEncryptedEasyIdResult.class.getClassLoader();

    /**
     * Gson fills this from the "easyId" member; the Parcel path guarantees it is non-null, which
     * equals and hashCode depend on.
     */
    @SerializedName("easyId") private final String easyId;

    public static final Parcelable.Creator<AutoParcelGson_GetEncryptedEasyIdResult> CREATOR
            = new Parcelable.Creator<AutoParcelGson_GetEncryptedEasyIdResult>() {
        @Override
        public AutoParcelGson_GetEncryptedEasyIdResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetEncryptedEasyIdResult(in);
        }

        @Override
        public AutoParcelGson_GetEncryptedEasyIdResult[] newArray(int size) {
            return new AutoParcelGson_GetEncryptedEasyIdResult[size];
        }
    };

    public AutoParcelGson_GetEncryptedEasyIdResult(Parcel in) {
        // Reads the one value written by writeToParcel, so the two must stay in the same order if
        // fields are added.
        String easyId = (String) in.readValue(classLoader);
        if (easyId == null) {
            throw new NullPointerException("Null easyId");
        }
        this.easyId = easyId;
    }

    @Override
    public String getEasyId() {
        return easyId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any GetEncryptedEasyIdResult through its getter, not only this class.
        if (o instanceof GetEncryptedEasyIdResult) {
            GetEncryptedEasyIdResult that = (GetEncryptedEasyIdResult) o;
            return (this.easyId.equals(that.getEasyId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The result is 1000003 XOR the string's hash, so equal easy IDs always give equal hashes.
        int h = 1000003;
        h ^= this.easyId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "GetEncryptedEasyIdResult{"
                + "easyId=" + easyId
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(easyId);
    }

    public static final class Builder extends GetEncryptedEasyIdResult.AbstractBuilder {

        private final BitSet set$ = new BitSet();
        public Builder() {
        }

    }
}
