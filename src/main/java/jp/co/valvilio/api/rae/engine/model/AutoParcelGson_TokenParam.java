/*
 * Holds an immutable set of token request parameters. Only scopes and grantType are required; the
 * nine other values may be null. The values travel through an Android Parcel in a fixed order of
 * eleven values, shared by CREATOR and writeToParcel. Equality and hashing treat a null field as a
 * value of its own. Builder marks only the two required setters in its BitSet. Its other setters
 * leave fields optional, and build always passes null for authorizationCode. No builder method
 * assigns mallId, serviceId or loginRoute, so the only way those three are non-null is through a
 * Parcel.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.BitSet;
import java.util.HashSet;
import java.util.Set;

final class AutoParcelGson_TokenParam extends TokenParam {
    public static final Parcelable.Creator<AutoParcelGson_TokenParam> CREATOR = new Parcelable.Creator<AutoParcelGson_TokenParam>() {
        public AutoParcelGson_TokenParam createFromParcel(Parcel in) {
            // Casts the eleven values in the same order as the constructor parameters and
            // writeToParcel: scopes, grantType, username, password, refreshToken,
            // authorizationCode, privacyPolicyVersion, solvedChallenge, mallId, serviceId,
            // loginRoute. SolvedChallenge is itself Parcelable, so it is nested through readValue.
            return new AutoParcelGson_TokenParam((Set) in.readValue(AutoParcelGson_TokenParam.classLoader), (GrantType) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader), (SolvedChallenge) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader), (String) in.readValue(AutoParcelGson_TokenParam.classLoader));
        }

        public AutoParcelGson_TokenParam[] newArray(int size) {
            return new AutoParcelGson_TokenParam[size];
        }
    };
    public static final ClassLoader classLoader = AutoParcelGson_TokenParam.class.getClassLoader();
    public final Set<String> scopes;
    public final GrantType grantType;
    public final String username;
    public final String password;
    public final String refreshToken;
    public final String authorizationCode;
    public final String privacyPolicyVersion;
    public final SolvedChallenge solvedChallenge;
    public final String mallId;
    public final String serviceId;
    public final String loginRoute;

    /**
     * Only scopes and grantType are null-checked, with scopes first; every other argument is
     * stored as given, null included.
     */
    public AutoParcelGson_TokenParam(Set<String> scopes2, GrantType grantType2, String username2, String password2, String refreshToken2, String authorizationCode2, String privacyPolicyVersion2, SolvedChallenge solvedChallenge2, String mallId2, String serviceId2, String loginRoute2) {
        if (scopes2 == null) {
            throw new NullPointerException("Null scopes");
        }
        this.scopes = scopes2;
        if (grantType2 == null) {
            throw new NullPointerException("Null grantType");
        }
        this.grantType = grantType2;
        this.username = username2;
        this.password = password2;
        this.refreshToken = refreshToken2;
        this.authorizationCode = authorizationCode2;
        this.privacyPolicyVersion = privacyPolicyVersion2;
        this.solvedChallenge = solvedChallenge2;
        this.mallId = mallId2;
        this.serviceId = serviceId2;
        this.loginRoute = loginRoute2;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public Set<String> getScopes() {
        return this.scopes;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public GrantType getGrantType() {
        return this.grantType;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public String getUsername() {
        return this.username;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public String getPassword() {
        return this.password;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public String getRefreshToken() {
        return this.refreshToken;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public String getAuthorizationCode() {
        return this.authorizationCode;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public String getPrivacyPolicyVersion() {
        return this.privacyPolicyVersion;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public SolvedChallenge getSolvedChallenge() {
        return this.solvedChallenge;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    @Deprecated
    public String getMallId() {
        return this.mallId;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public String getServiceId() {
        return this.serviceId;
    }

    @Override // jp.co.valvilio.api.rae.engine.model.TokenParam
    public String getLoginRoute() {
        return this.loginRoute;
    }

    public String toString() {
        return new StringBuilder("TokenParam{scopes=").append(this.scopes).append(", grantType=").append(this.grantType).append(", username=").append(this.username).append(", password=").append(this.password).append(", refreshToken=").append(this.refreshToken).append(", authorizationCode=").append(this.authorizationCode).append(", privacyPolicyVersion=").append(this.privacyPolicyVersion).append(", solvedChallenge=").append(this.solvedChallenge).append(", mallId=").append(this.mallId).append(", serviceId=").append(this.serviceId).append(", loginRoute=").append(this.loginRoute).append("}").toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean z = false;
        if (o == this) {
            return true;
        }
        if (!(o instanceof TokenParam)) {
            return false;
        }
        TokenParam that = (TokenParam) o;
        // The first two fields are compared directly because the constructor guarantees they are
        // non-null. The next three use a null-aware test: null equals only null.
        if (!this.scopes.equals(that.getScopes()) || !this.grantType.equals(that.getGrantType()) || (this.username == null ? that.getUsername() != null : !this.username.equals(that.getUsername())) || ((this.password == null ? that.getPassword() != null : !this.password.equals(that.getPassword())) || (this.refreshToken == null ? that.getRefreshToken() != null : !this.refreshToken.equals(that.getRefreshToken())))) {
            return false;
        }
        if (this.authorizationCode == null ? that.getAuthorizationCode() != null : !this.authorizationCode.equals(that.getAuthorizationCode())) {
            return false;
        }
        if (this.privacyPolicyVersion == null ? that.getPrivacyPolicyVersion() != null : !this.privacyPolicyVersion.equals(that.getPrivacyPolicyVersion())) {
            return false;
        }
        if (this.solvedChallenge == null ? that.getSolvedChallenge() != null : !this.solvedChallenge.equals(that.getSolvedChallenge())) {
            return false;
        }
        if (this.mallId == null ? that.getMallId() != null : !this.mallId.equals(that.getMallId())) {
            return false;
        }
        if (this.serviceId == null ? that.getServiceId() != null : !this.serviceId.equals(that.getServiceId())) {
            return false;
        }
        // The last field sets the result instead of returning early, which gives the same outcome:
        // true only when loginRoute also matches, with null matching null.
        if (this.loginRoute == null ? that.getLoginRoute() == null : this.loginRoute.equals(that.getLoginRoute())) {
            z = true;
        }
        return z;
    }

    public int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        // Same scheme as the other value types: start from 1000003, then for each field XOR its
        // hash (0 for null) and multiply by 1000003. For example, an instance whose optional
        // fields are all null still mixes in a 0 and a multiply for each of them, so the field
        // order stays significant.
        int hashCode = (((((1000003 ^ this.scopes.hashCode()) * 1000003) ^ this.grantType.hashCode()) * 1000003) ^ (this.username == null ? 0 : this.username.hashCode())) * 1000003;
        if (this.password == null) {
            i = 0;
        } else {
            i = this.password.hashCode();
        }
        int i8 = (hashCode ^ i) * 1000003;
        if (this.refreshToken == null) {
            i2 = 0;
        } else {
            i2 = this.refreshToken.hashCode();
        }
        int i9 = (i8 ^ i2) * 1000003;
        if (this.authorizationCode == null) {
            i3 = 0;
        } else {
            i3 = this.authorizationCode.hashCode();
        }
        int i10 = (i9 ^ i3) * 1000003;
        if (this.privacyPolicyVersion == null) {
            i4 = 0;
        } else {
            i4 = this.privacyPolicyVersion.hashCode();
        }
        int i11 = (i10 ^ i4) * 1000003;
        if (this.solvedChallenge == null) {
            i5 = 0;
        } else {
            i5 = this.solvedChallenge.hashCode();
        }
        int i12 = (i11 ^ i5) * 1000003;
        if (this.mallId == null) {
            i6 = 0;
        } else {
            i6 = this.mallId.hashCode();
        }
        int i13 = (i12 ^ i6) * 1000003;
        if (this.serviceId == null) {
            i7 = 0;
        } else {
            i7 = this.serviceId.hashCode();
        }
        int i14 = (i13 ^ i7) * 1000003;
        return i14 ^ (this.loginRoute != null ? this.loginRoute.hashCode() : 0);
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must stay in step with createFromParcel; a field added or moved on one
        // side only shifts every later value into the wrong field.
        dest.writeValue(this.scopes);
        dest.writeValue(this.grantType);
        dest.writeValue(this.username);
        dest.writeValue(this.password);
        dest.writeValue(this.refreshToken);
        dest.writeValue(this.authorizationCode);
        dest.writeValue(this.privacyPolicyVersion);
        dest.writeValue(this.solvedChallenge);
        dest.writeValue(this.mallId);
        dest.writeValue(this.serviceId);
        dest.writeValue(this.loginRoute);
    }

    /**
     * Only setScopes and setGrantType set bits (0 and 1). The other setters just store values, so
     * forgetting them never blocks build.
     */
    public static final class Builder extends TokenParam.Builder {
        public final BitSet mBuilderFlags = new BitSet();
        public String loginRoute;
        public String mallId;
        public String password;
        public String privacyPolicyVersion;
        public String refreshToken;
        public Set<String> scopes;
        public String serviceId;
        public SolvedChallenge solvedChallenge;
        public GrantType grantType;
        public String username;

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder setScopes(HashSet scopes2) {
            this.scopes = scopes2;
            this.mBuilderFlags.set(0);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder setGrantType(GrantType grantType2) {
            this.grantType = grantType2;
            this.mBuilderFlags.set(1);
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder setUsername(String username2) {
            this.username = username2;
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder setPassword(String password2) {
            this.password = password2;
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder setRefreshToken(String refreshToken2) {
            this.refreshToken = refreshToken2;
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder setDefaultPrivacyPolicyVersion() {
            // Stores a fixed constant string, so a caller never supplies its own value through
            // this builder.
            this.privacyPolicyVersion = "20170213";
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder setSolvedChallenge(SolvedChallenge solvedChallenge2) {
            this.solvedChallenge = solvedChallenge2;
            return this;
        }

        /**
         * With no matching setter, this and the other two clear methods only keep these fields
         * null.
         */
        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder clearMallId() {
            this.mallId = null;
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder clearServiceId() {
            this.serviceId = null;
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam.Builder clearLoginRoute() {
            this.loginRoute = null;
            return this;
        }

        @Override // jp.co.valvilio.api.rae.engine.model.TokenParam.Builder
        public TokenParam build() {
            // Reaching 2 means both setScopes and setGrantType were called; passing null to either
            // still sets its bit, and the constructor then throws NullPointerException. The sixth
            // argument is always null, so built instances have no authorizationCode.
            if (this.mBuilderFlags.cardinality() >= 2) {
                return new AutoParcelGson_TokenParam(this.scopes, this.grantType, this.username, this.password, this.refreshToken, null, this.privacyPolicyVersion, this.solvedChallenge, this.mallId, this.serviceId, this.loginRoute);
            }
            // Names are indexed by bit number, so calling only setGrantType gives "Missing
            // required properties: scopes".
            String[] MISSING_PROPERTIES = {"scopes", "grantType"};
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 2; i++) {
                if (!this.mBuilderFlags.get(i)) {
                    sb.append(' ').append(MISSING_PROPERTIES[i]);
                }
            }
            throw new IllegalStateException("Missing required properties:" + ((Object) sb));
        }
    }
}
