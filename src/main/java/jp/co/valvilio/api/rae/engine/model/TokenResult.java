/*
 * Declares the token response and a Builder whose six setters must all run before build.
 * newBuilder presets two of them, tokenType and firstTime, through the AutoParcelGson_TokenResult
 * implementation.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

@auto.parcelgson.AutoParcelGson
public abstract class TokenResult implements Parcelable {
    public abstract String getAccessToken();

    public abstract int getExpiresIn();

    public abstract String getRefreshToken();

    public abstract Set<String> getScopes();

    public abstract String getTokenType();

    @Deprecated
    public abstract boolean isFirstTime();

    public static Builder newBuilder() {
        // Presetting tokenType to "BEARER" and firstTime to false sets two of the six required
        // bits, so callers only need the other four; a later setTokenType call overrides the
        // default.
        return new AutoParcelGson_TokenResult.Builder().setTokenType("BEARER").setFirstTime(false);
    }

    public static abstract class Builder {
        public abstract TokenResult build();

        public abstract Builder setAccessToken(String accessToken);

        public abstract Builder setExpiresIn(int expiresIn);

        @Deprecated
        public abstract Builder setFirstTime(boolean z);

        public abstract Builder setRefreshToken(String refreshToken);

        public abstract Builder setScopes(HashSet hashSet);

        public abstract Builder setTokenType(String tokenType);
    }
}
