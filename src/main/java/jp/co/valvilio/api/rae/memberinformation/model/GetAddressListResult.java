package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import java.util.List;

import parcel.ParcelableModel;

/**
 * Parcelable result holding a list of address entries.
 */
@ParcelableModel
public abstract class GetAddressListResult implements Parcelable
{
    public abstract List<GetAddressListEntry> getAddresses();
    
    public abstract static class BaseBuilder
    {
    }
}
