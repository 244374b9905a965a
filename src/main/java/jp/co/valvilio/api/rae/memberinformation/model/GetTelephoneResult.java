package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class GetTelephoneResult implements Parcelable
{
    public abstract String getPhoneNumber();
    
    public abstract String getPhoneRegion();
    
    public abstract String getPhoneLabel();
    
    public abstract static class BaseBuilder
    {
    }
}
