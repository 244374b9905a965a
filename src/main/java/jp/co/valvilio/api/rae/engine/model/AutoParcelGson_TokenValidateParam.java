/*
 * Holds an immutable access token and an optional scope set. Instances are made only by reading a
 * Parcel; the public no-argument constructor throws, and Builder offers no setters. accessToken
 * must be non-null, while scopes may be null. equals and hashCode handle that null in the same
 * null-aware way as the other value types.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.BitSet;
import java.util.Set;

final class AutoParcelGson_TokenValidateParam extends TokenValidateParam {
    public static final Parcelable.Creator<AutoParcelGson_TokenValidateParam> CREATOR = new Parcelable.Creator<AutoParcelGson_TokenValidateParam>() {
        public AutoParcelGson_TokenValidateParam createFromParcel(Parcel in) {
            return new AutoParcelGson_TokenValidateParam(in);
        }

        public AutoParcelGson_TokenValidateParam[] newArray(int size) {
            return new AutoParcelGson_TokenValidateParam[size];
        }
    };
    public static final ClassLoader classLoader = AutoParcelGson_TokenValidateParam.class.getClassLoader();
    public final String accessToken;
    public final Set<String> scopes;

    public static final class Builder extends TokenValidateParam.Builder {
        public Builder() {
            new BitSet();
        }
    }

    /**
     * Reads accessToken and then scopes, matching writeToParcel, and checks for null only after
     * both reads, so the Parcel position has already moved past both values when the exception is
     * thrown.
     */
    public AutoParcelGson_TokenValidateParam(Parcel in) {
        String accessToken2 = (String) in.readValue(classLoader);
        Set<String> scopes2 = (Set) in.readValue(classLoader);
        if (accessToken2 == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken2;
        this.scopes = scopes2;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenValidateParam
    public String getAccessToken() {
        return this.accessToken;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenValidateParam
    public Set<String> getScopes() {
        return this.scopes;
    }

    public String toString() {
        return "TokenValidateParam{accessToken=" + this.accessToken + ", scopes=" + this.scopes + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TokenValidateParam)) {
            return false;
        }
        TokenValidateParam that = (TokenValidateParam) o;
        if (!this.accessToken.equals(that.getAccessToken())) {
            return false;
        }
        // A null scopes equals only another null scopes; otherwise the sets are compared with
        // Set.equals.
        if (this.scopes == null ? that.getScopes() != null : !this.scopes.equals(that.getScopes())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i;
        int hashCode = (1000003 ^ this.accessToken.hashCode()) * 1000003;
        if (this.scopes == null) {
            i = 0;
        } else {
            i = this.scopes.hashCode();
        }
        // Gives (1000003 ^ accessToken hash) * 1000003, then XORs with the scopes hash, or with 0
        // when scopes is null.
        return i ^ hashCode;
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.accessToken);
        dest.writeValue(this.scopes);
    }

    // Always fails; instances are only created from a Parcel.
    public AutoParcelGson_TokenValidateParam() {
        throw new NullPointerException();
    }
}
