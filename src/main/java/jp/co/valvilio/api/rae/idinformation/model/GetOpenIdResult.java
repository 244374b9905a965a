package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcelable;

/**
 * GetOpenIdResult of the ID Information API.
 */
@auto.parcelgson.AutoParcelGson
public abstract class GetOpenIdResult implements Parcelable {

	/**
	 * Open ID.
	 * @return the open ID.
	 */
	public abstract String getOpenId();

	/**
	 * Empty base that the AutoParcelGson builder extends.
	 */
	public static abstract class AbstractBuilder {
		
	}
}
