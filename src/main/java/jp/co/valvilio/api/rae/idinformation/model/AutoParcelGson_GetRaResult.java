/*
 * Wraps the single "ra" string from JSON and lets it cross process boundaries as a Parcelable. The
 * Parcel constructor, used by CREATOR, reads back exactly what writeToParcel wrote and refuses a
 * null value. Two instances of any GetRaResult are equal when their ra strings match, and hashCode
 * follows the same string.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_GetRaResult extends GetRaResult {
    public static final ClassLoader classLoader = AutoParcelGson_GetRaResult.class.getClassLoader();

    /**
     * Bound to the JSON key "ra"; equals and hashCode dereference it.
     */
    @SerializedName("ra") private final String ra;

    public static final Parcelable.Creator<AutoParcelGson_GetRaResult> CREATOR
            = new Parcelable.Creator<AutoParcelGson_GetRaResult>() {
        @Override
        public AutoParcelGson_GetRaResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetRaResult(in);
        }

        @Override
        public AutoParcelGson_GetRaResult[] newArray(int size) {
            return new AutoParcelGson_GetRaResult[size];
        }
    };

    public AutoParcelGson_GetRaResult(Parcel in) {
        // Pairs with the single writeValue in writeToParcel; a null read here throws
        // NullPointerException.
        String ra = (String) in.readValue(classLoader);
        if (ra == null) {
            throw new NullPointerException("Null ra");
        }
        this.ra = ra;
    }

    @Override
    public String getRa() {
        return ra;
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
        // Equality goes through getRa, so any GetRaResult with the same string matches.
        if (o instanceof GetRaResult) {
            GetRaResult that = (GetRaResult) o;
            return (this.ra.equals(that.getRa()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1000003;
        // The seed XOR the string hash keeps hashCode consistent with equals.
        h ^= this.ra.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "GetRaResult{"
                + "ra=" + ra
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ra);
    }

    public static final class Builder extends GetRaResult.AbstractBuilder {

        private final BitSet set$ = new BitSet();
        public Builder() {
        }

    }
}
