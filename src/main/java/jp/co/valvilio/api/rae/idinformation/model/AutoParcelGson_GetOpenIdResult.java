/*
 * Holds one string under the JSON key "openId" and moves it through Android Parcels. CREATOR calls
 * the Parcel constructor, which reads the value written by writeToParcel and throws on null.
 * equals, hashCode and toString all work from that single string, and equals accepts any
 * GetOpenIdResult, not just this class.
 */
package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;

import com.google.gson.annotations.SerializedName;

final class AutoParcelGson_GetOpenIdResult extends GetOpenIdResult {
    public static final ClassLoader classLoader = AutoParcelGson_GetOpenIdResult.class.getClassLoader();

    /**
     * Mapped from the "openId" JSON member. equals and hashCode call methods on it directly, so
     * they need it non-null.
     */
    @SerializedName("openId") private final String openId;

    public static final Parcelable.Creator<AutoParcelGson_GetOpenIdResult> CREATOR
            = new Parcelable.Creator<AutoParcelGson_GetOpenIdResult>() {
        @Override
        public AutoParcelGson_GetOpenIdResult createFromParcel(Parcel in) {
            return new AutoParcelGson_GetOpenIdResult(in);
        }

        @Override
        public AutoParcelGson_GetOpenIdResult[] newArray(int size) {
            return new AutoParcelGson_GetOpenIdResult[size];
        }
    };

    public AutoParcelGson_GetOpenIdResult(Parcel in) {
        // readValue must mirror the single writeValue call in writeToParcel; adding a field means
        // changing both in the same order.
        String openId = (String) in.readValue(classLoader);
        if (openId == null) {
            throw new NullPointerException("Null openId");
        }
        this.openId = openId;
    }

    @Override
    public String getOpenId() {
        return openId;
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
        if (o instanceof GetOpenIdResult) {
            GetOpenIdResult that = (GetOpenIdResult) o;
            return (this.openId.equals(that.getOpenId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the string hash into a fixed seed, so two results with equal open IDs hash alike.
        int h = 1000003;
        h ^= this.openId.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "GetOpenIdResult{"
                + "openId=" + openId
                + "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(openId);
    }

    public static final class Builder extends GetOpenIdResult.AbstractBuilder {

        private final BitSet set$ = new BitSet();
        public Builder() {
        }

    }
}
