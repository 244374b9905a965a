/*
 * Declares the token request parameters and their Builder. Only scopes and grantType are required
 * by the AutoParcelGson_TokenParam implementation that newBuilder returns. The Builder exposes
 * setters for some fields and only clear methods for mallId, serviceId and loginRoute.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

import java.util.HashSet;
import java.util.Set;

@auto.parcelgson.AutoParcelGson
public abstract class TokenParam implements Parcelable {
    public abstract String getAuthorizationCode();

    public abstract GrantType getGrantType();

    public abstract String getLoginRoute();

    @Deprecated
    public abstract String getMallId();

    public abstract String getPassword();

    public abstract String getPrivacyPolicyVersion();

    public abstract String getRefreshToken();

    public abstract Set<String> getScopes();

    public abstract String getServiceId();

    public abstract SolvedChallenge getSolvedChallenge();

    public abstract String getUsername();

    /**
     * Returns an empty builder with neither required bit set, so setScopes and setGrantType must
     * both be called before build.
     */
    @Deprecated
    public static Builder newBuilder() {
        return new AutoParcelGson_TokenParam.Builder();
    }

    public static abstract class Builder {
        public abstract TokenParam build();

        public abstract Builder clearLoginRoute();

        @Deprecated
        public abstract Builder clearMallId();

        public abstract Builder clearServiceId();

        /**
         * Assigns a built-in value instead of taking an argument, so privacyPolicyVersion stays
         * null unless this is called.
         */
        public abstract Builder setDefaultPrivacyPolicyVersion();

        public abstract Builder setGrantType(GrantType grantType);

        public abstract Builder setPassword(String password);

        public abstract Builder setRefreshToken(String refreshToken);

        public abstract Builder setScopes(HashSet hashSet);

        public abstract Builder setSolvedChallenge(SolvedChallenge solvedChallenge);

        public abstract Builder setUsername(String username);
    }
}
