/*
 * Declares an access token with optional scopes; its Builder has no methods, so instances come
 * from Parcel data only.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

import java.util.Set;

@auto.parcelgson.AutoParcelGson
public abstract class TokenValidateParam implements Parcelable {
    public abstract String getAccessToken();

    public abstract Set<String> getScopes();

    public static abstract class Builder {
    }
}
