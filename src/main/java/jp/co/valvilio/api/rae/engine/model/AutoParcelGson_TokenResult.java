/*
 * Holds an immutable token response: access token, refresh token, token type, expiry, scopes and a
 * first-time flag. All six are required. The reference-typed values are null-checked by the
 * constructor. The two primitive values have to be set through Builder, whose six bits must all be
 * set before build runs. Parcel transfer boxes the int and boolean, and must read values back in
 * the order they were written. Equality and hashing use every field.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;

final class AutoParcelGson_TokenResult extends TokenResult {
    public static final Parcelable.Creator<AutoParcelGson_TokenResult> CREATOR = new Parcelable.Creator<AutoParcelGson_TokenResult>() {
        public AutoParcelGson_TokenResult createFromParcel(Parcel in) {
            // The Integer and Boolean reads are unboxed into the int and boolean parameters, so a
            // null in either position throws NullPointerException during unboxing.
            return new AutoParcelGson_TokenResult((String) in.readValue(AutoParcelGson_TokenResult.classLoader), (String) in.readValue(AutoParcelGson_TokenResult.classLoader), (String) in.readValue(AutoParcelGson_TokenResult.classLoader), (Integer) in.readValue(AutoParcelGson_TokenResult.classLoader), (Set) in.readValue(AutoParcelGson_TokenResult.classLoader), (Boolean) in.readValue(AutoParcelGson_TokenResult.classLoader));
        }

        public AutoParcelGson_TokenResult[] newArray(int size) {
            return new AutoParcelGson_TokenResult[size];
        }
    };
    public static final ClassLoader classLoader = AutoParcelGson_TokenResult.class.getClassLoader();
    public final String accessToken;
    public final String refreshToken;
    public final String tokenType;
    public final int expiresIn;
    public final Set<String> scopes;
    public final boolean firstTime;

    /**
     * Four reference fields are null-checked in order (accessToken, refreshToken, tokenType,
     * scopes); expiresIn and firstTime are primitives and need no check.
     */
    public AutoParcelGson_TokenResult(String accessToken2, String refreshToken2, String tokenType2, int expiresIn2, Set<String> scopes2, boolean firstTime2) {
        if (accessToken2 == null) {
            throw new NullPointerException("Null accessToken");
        }
        this.accessToken = accessToken2;
        if (refreshToken2 == null) {
            throw new NullPointerException("Null refreshToken");
        }
        this.refreshToken = refreshToken2;
        if (tokenType2 == null) {
            throw new NullPointerException("Null tokenType");
        }
        this.tokenType = tokenType2;
        this.expiresIn = expiresIn2;
        if (scopes2 == null) {
            throw new NullPointerException("Null scopes");
        }
        this.scopes = scopes2;
        this.firstTime = firstTime2;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenResult
    public String getAccessToken() {
        return this.accessToken;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenResult
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenResult
    public String getTokenType() {
        return this.tokenType;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenResult
    public int getExpiresIn() {
        return this.expiresIn;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenResult
    public Set<String> getScopes() {
        return this.scopes;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenResult
    @Deprecated
    public boolean isFirstTime() {
        return this.firstTime;
    }

    public String toString() {
        return new StringBuilder("TokenResult{accessToken=").append(this.accessToken).append(", refreshToken=").append(this.refreshToken).append(", tokenType=").append(this.tokenType).append(", expiresIn=").append(this.expiresIn).append(", scopes=").append(this.scopes).append(", firstTime=").append(this.firstTime).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TokenResult)) {
            return false;
        }
        TokenResult that = (TokenResult) o;
        // Primitive fields use != while the reference fields use equals, which needs no null test
        // because the constructor rejected nulls.
        if (!this.accessToken.equals(that.getAccessToken()) || !this.refreshToken.equals(that.getRefreshToken()) || !this.tokenType.equals(that.getTokenType()) || this.expiresIn != that.getExpiresIn() || !this.scopes.equals(that.getScopes()) || this.firstTime != that.isFirstTime()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses 1231 for true and 1237 for false, the values Boolean.hashCode returns, and mixes
        // expiresIn in directly as its int value.
        return ((((((((((1000003 ^ this.accessToken.hashCode()) * 1000003) ^ this.refreshToken.hashCode()) * 1000003) ^ this.tokenType.hashCode()) * 1000003) ^ this.expiresIn) * 1000003) ^ this.scopes.hashCode()) * 1000003) ^ (this.firstTime ? 1231 : 1237);
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.accessToken);
        dest.writeValue(this.refreshToken);
        dest.writeValue(this.tokenType);
        // Boxes the primitives because writeValue takes an Object; createFromParcel depends on
        // these being read back as Integer and Boolean.
        dest.writeValue(Integer.valueOf(this.expiresIn));
        dest.writeValue(this.scopes);
        dest.writeValue(Boolean.valueOf(this.firstTime));
    }

    /**
     * Each setter owns one bit, 0 through 5 in field order. Primitive fields default to 0 and
     * false but still count as missing until their setter runs.
     */
    public static final class Builder extends TokenResult.Builder {
        public String accessToken;
        public int expiresIn;
        public boolean firstTime;
        public final BitSet mBuilderFlags = new BitSet();
        public String refreshToken;
        public Set<String> scopes;
        public String tokenType;

        @Override // jp.co.valvilio.api.rae.engine.model.TokenResult.Builder
        public TokenResult.Builder setAccessToken(String accessToken2) {
            this.accessToken = accessToken2;
            this.mBuilderFlags.set(0);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenResult.Builder
        public TokenResult.Builder setRefreshToken(String refreshToken2) {
            this.refreshToken = refreshToken2;
            this.mBuilderFlags.set(1);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenResult.Builder
        public TokenResult.Builder setTokenType(String tokenType2) {
            this.tokenType = tokenType2;
            this.mBuilderFlags.set(2);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenResult.Builder
        public TokenResult.Builder setExpiresIn(int expiresIn2) {
            this.expiresIn = expiresIn2;
            this.mBuilderFlags.set(3);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenResult.Builder
        public TokenResult.Builder setScopes(HashSet scopes2) {
            this.scopes = scopes2;
            this.mBuilderFlags.set(4);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenResult.Builder
        public TokenResult.Builder setFirstTime(boolean firstTime2) {
            this.firstTime = firstTime2;
            this.mBuilderFlags.set(5);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenResult.Builder
        public TokenResult build() {
            // All six bits are needed. With TokenResult.newBuilder presetting tokenType and
            // firstTime, a caller who then sets only accessToken gets "Missing required
            // properties: refreshToken expiresIn scopes".
            if (this.mBuilderFlags.cardinality() >= 6) {
                return new AutoParcelGson_TokenResult(this.accessToken, this.refreshToken, this.tokenType, this.expiresIn, this.scopes, this.firstTime);
            }
            String[] MISSING_PROPERTIES = {"accessToken", "refreshToken", "tokenType", "expiresIn", "scopes", "firstTime"};
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                if (!this.mBuilderFlags.get(i)) {
                    sb.append(' ').append(MISSING_PROPERTIES[i]);
                }
            }
            throw new IllegalStateException("Missing required properties:" + ((Object) sb));
        }
    }
}
