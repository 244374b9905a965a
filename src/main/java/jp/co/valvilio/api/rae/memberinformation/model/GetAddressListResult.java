/*
 * A Parcelable result holding a list of address entries, marked with AutoParcelGson.
 */
package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import java.util.List;

import auto.parcelgson.AutoParcelGson;

@AutoParcelGson
public abstract class GetAddressListResult implements Parcelable
{
    public abstract List<GetAddressListEntry> getAddresses();
    
    public abstract static class BaseBuilder
    {
    }
}
