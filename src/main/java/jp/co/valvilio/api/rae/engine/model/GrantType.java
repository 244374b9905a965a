package jp.co.valvilio.api.rae.engine.model;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth grant of a token request; TokenParam carries the password, refresh-token or
 * authorization-code credentials that go with it.
 */
public enum GrantType {
    @SerializedName("password")
    PASSWORD,
    @SerializedName("refresh_token")
    REFRESH_TOKEN,
    @SerializedName("authorization_code")
    AUTHORIZATION_CODE
}
