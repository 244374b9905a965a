/*
 * A Parcelable result carrying two mail addresses, a regular one and a mobile one, with getters
 * only.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class GetMailResult implements Parcelable
{
    public abstract String getMailAddress();
    
    public abstract String getMobileMailAddress();
    
    public abstract static class BaseBuilder
    {
    }
}
