package jp.co.valvilio.api.rae.memberinformation.model;

import android.os.Parcelable;

import auto.parcelgson.AutoParcelGson;

/**
 * One address of the member's address list (GetAddressListResult).
 */
@AutoParcelGson
public abstract class GetAddressListEntry implements Parcelable
{
}
