/*
 * Declares the three-string SolvedChallenge value and its Builder contract, with
 * AutoParcelGson_SolvedChallenge supplying the implementation.
 */
package jp.co.valvilio.api.rae.engine.model;

import android.os.Parcelable;

@auto.parcelgson.AutoParcelGson
public abstract class SolvedChallenge implements Parcelable {
    /**
     * Returns an empty builder, so all three setters must be called before build succeeds.
     */
    public static Builder newBuilder() {
        return new AutoParcelGson_SolvedChallenge.Builder();
    }

    public abstract String getGuess();

    public abstract String getPageId();

    public abstract String getSealedEnvelope();

    public static abstract class Builder {
        public abstract SolvedChallenge build();

        public abstract Builder setGuess(String guess);

        public abstract Builder setPageId(String pageId);

        public abstract Builder setSealedEnvelope(String sealedEnvelope);
    }
}
