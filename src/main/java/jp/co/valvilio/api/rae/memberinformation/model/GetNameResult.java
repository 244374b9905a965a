package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * Parcelable result with the member's nickname and name, also in katakana.
 */
@AutoParcelGson
public abstract class GetNameResult implements Parcelable
{
    public abstract String getNickname();

    public abstract String getLastName();

    public abstract String getFirstName();

    public abstract String getFirstNameKatakana();

    public abstract String getLastNameKatakana();

    public abstract static class AbstractBuilder
    {
    }
}
