package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcelable;

/**
 * GetRaResult of the ID Information API.
 */
@auto.parcelgson.AutoParcelGson
public abstract class GetRaResult implements Parcelable {

	/**
	 * RA value.
	 * @return the RA value
	 */
	public abstract String getRa();

	/**
	 * Empty base extended by the AutoParcelGson builder.
	 */
	public static abstract class AbstractBuilder {

	}
}
