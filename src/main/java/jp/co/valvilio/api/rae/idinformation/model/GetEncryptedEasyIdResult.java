package jp.co.valvilio.api.rae.idinformation.model;

import android.os.Parcelable;

/**
 * GetEncryptedEasyIdResult of the ID Information API.
 */
@auto.parcelgson.AutoParcelGson
public abstract class GetEncryptedEasyIdResult implements Parcelable {

	/**
	 * Encrypted easy ID.
	 * @return the encrypted easy ID.
	 */
	public abstract String getEasyId();

	/**
	 * Empty base that the AutoParcelGson builder extends; it adds no setters.
	 */
	public static abstract class AbstractBuilder {

	}
}
